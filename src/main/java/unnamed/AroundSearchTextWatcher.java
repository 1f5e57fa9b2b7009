/*
 * Reloads the unfiltered shop list as soon as the search text becomes empty. The keyword is
 * cleared, paging goes back to 1, the list is emptied, and the load task starts on a new thread.
 * Other edits do nothing here; searching waits for the editor action.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class AroundSearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView searchView;
  
  public AroundSearchTextWatcher(WeShopAroundView searchView)
  {
    this.searchView = searchView;
  }
  
  @Override
  public final void afterTextChanged(Editable text) {}
  
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Deleting the last character reaches length 0 and starts exactly one reload.
    if (text.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.searchView, "");
      WeShopAroundView.setCurrentPage(this.searchView, 1);
      WeShopAroundView.getShops(this.searchView).clear();
      WeShopAroundView.getShopAdapter(this.searchView).notifyDataSetChanged();
      new Thread(WeShopAroundView.getLoadTask(this.searchView)).start();
    }
  }
}
