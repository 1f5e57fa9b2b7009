/*
 * Runs a shop search when the keyboard's search, next, go or done action fires in the search box.
 * It hides the keyboard and restores the hint and icon if the box is empty. It then stores the
 * text as the keyword and, for a non-empty keyword, empties the list and starts the load task from
 * page 1.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class AroundSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView searchView;
  
  public AroundSearchEditorActionListener(WeShopAroundView paramWeShopAroundView)
  {
    this.searchView = paramWeShopAroundView;
  }
  
  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    if ((paramInt == EditorInfo.IME_ACTION_SEARCH) || (paramInt == EditorInfo.IME_ACTION_NEXT) || (paramInt == EditorInfo.IME_ACTION_GO) || (paramInt == EditorInfo.IME_ACTION_DONE))
    {
      // The keyboard and cursor are handled only when the input method is active; the keyword is
      // taken in either case.
      if (this.searchView.inputMethodManager.isActive())
      {
        this.searchView.inputMethodManager.hideSoftInputFromWindow(paramTextView.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchInput(this.searchView).getText().toString().equals(""))
        {
          WeShopAroundView.getSearchInput(this.searchView).setHint(R.string.around_search_hint);
          WeShopAroundView.getSearchIcon(this.searchView).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchInput(this.searchView).setCursorVisible(false);
      }
      // The raw text is stored, so a single space is not equal to "" and starts a search.
      WeShopAroundView.setKeyword(this.searchView, WeShopAroundView.getSearchInput(this.searchView).getText().toString());
      // An empty keyword starts no load here. AroundSearchTextWatcher already reloads the list
      // when the text becomes empty.
      if (!WeShopAroundView.getKeyword(this.searchView).equals(""))
      {
        // The page is reset and the list shows empty until the first page of the search arrives.
        WeShopAroundView.setCurrentPage(this.searchView, 1);
        WeShopAroundView.getShops(this.searchView).clear();
        WeShopAroundView.getShopAdapter(this.searchView).notifyDataSetChanged();
        new Thread(WeShopAroundView.getLoadTask(this.searchView)).start();
      }
      // True consumes these four actions; every other action returns false and gets the default
      // handling.
      return true;
    }
    return false;
  }
}
