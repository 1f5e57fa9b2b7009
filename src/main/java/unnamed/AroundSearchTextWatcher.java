package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3246801.view.WeShopAroundView;

/**
 * Reloads the unfiltered list whenever the search text becomes empty.
 */
public final class AroundSearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView searchView;
  
  public AroundSearchTextWatcher(WeShopAroundView paramWeShopAroundView)
  {
    this.searchView = paramWeShopAroundView;
  }
  
  @Override
  public final void afterTextChanged(Editable paramEditable) {}
  
  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Every change that leaves the box empty starts a new load thread at page 1.
    if (paramCharSequence.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.searchView, "");
      WeShopAroundView.setCurrentPage(this.searchView, 1);
      WeShopAroundView.getShops(this.searchView).clear();
      WeShopAroundView.getShopAdapter(this.searchView).notifyDataSetChanged();
      new Thread(WeShopAroundView.getLoadTask(this.searchView)).start();
    }
  }
}
