package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

public final class WeShopDetailExpandClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public WeShopDetailExpandClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  /**
   * Clicks are ignored while isAnimating is true. Otherwise isCollapsed picks the direction: 15-unit
   * steps when it is true, -22-unit steps when it is false. The step sign selects the animator's branch.
   */
  public final void onClick(View view)
  {
    if (!WeShopDetailPageView.isAnimating(this.page))
      if (WeShopDetailPageView.isCollapsed(this.page).booleanValue())
      {
        WeShopDetailPageView.getPanel(this.page).setVisibility(View.VISIBLE);
        // setRotation exists only from API 11, so older devices skip the arrow rotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
          WeShopDetailPageView.getArrow(this.page).setRotation(180.0F);
        // The current height is the total distance. The positive step also triggers the animator's
        // bounce.
        new WeShopDetailHeightAnimator(this.page).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getPanel(this.page).getHeight())), Integer.valueOf(15) });
      }
      else
      {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
          WeShopDetailPageView.getArrow(this.page).setRotation(360.0F);
        new WeShopDetailHeightAnimator(this.page).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getPanel(this.page).getHeight())), Integer.valueOf(-22) });
      }
  }
}
