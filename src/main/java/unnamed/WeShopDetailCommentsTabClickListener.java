/*
 * Click listener bound to one WeShopDetailPageView; the clicked view is ignored, and only the
 * stored page is changed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

public final class WeShopDetailCommentsTabClickListener
  implements View.OnClickListener
{
  /**
   * Set once in the constructor and used on every click.
   */
  private WeShopDetailPageView page;

  public WeShopDetailCommentsTabClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.page = paramWeShopDetailPageView;
  }

  /**
   * Switches the page to tab 2. Tab 1 has its own listener.
   */
  public final void onClick(View paramView)
  {
    this.page.setTab(2);
  }
}
