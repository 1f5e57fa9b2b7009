/*
 * Opens the home page of the photo's user: it builds an ActionItem with HomePageData.ACTION_TYPE
 * and an hpUid parameter taken from the PhotoItem, then hands it to DialogHelper.openAction with
 * the page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

final class WeShopDetailImageClickListener
  implements View.OnClickListener
{
  private WeShopDetailImageAdapter adapter;
  private PhotoItem item;

  WeShopDetailImageClickListener(WeShopDetailImageAdapter adapter, PhotoItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = HomePageData.ACTION_TYPE;
    // A userId of 42 gives "&hpUid=42".
    actionItem.actionParam = ("&hpUid=" + this.item.userId);
    DialogHelper.openAction(WeShopDetailPageView.getActivity(this.adapter.page), actionItem, null);
  }
}
