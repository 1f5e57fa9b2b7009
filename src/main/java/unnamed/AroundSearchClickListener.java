/*
 * Puts the search box into typing mode when tapped: the cursor shows, the hint is removed and the
 * search icon is hidden. The scroll and editor listeners restore the hint and icon when the box is
 * left empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class AroundSearchClickListener
  implements View.OnClickListener
{
  private WeShopAroundView searchView;
  
  public AroundSearchClickListener(WeShopAroundView paramWeShopAroundView)
  {
    this.searchView = paramWeShopAroundView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    WeShopAroundView.getSearchInput(this.searchView).setCursorVisible(true);
    WeShopAroundView.getSearchInput(this.searchView).setHint(null);
    WeShopAroundView.getSearchIcon(this.searchView).setVisibility(View.GONE);
  }
}
