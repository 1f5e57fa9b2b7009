package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

final class WeShopDetailImageClickListener
  implements View.OnClickListener
{
  private WeShopDetailImageAdapter adapter;
  private PhotoItem item;

  WeShopDetailImageClickListener(WeShopDetailImageAdapter paramWeShopDetailImageAdapter, PhotoItem paramPhotoItem)
  {
    this.adapter = paramWeShopDetailImageAdapter;
    this.item = paramPhotoItem;
  }

  /**
   * Opens action type 200009. The parameter begins with '&' and carries only the photo's userId.
   */
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = HomePageData.ACTION_TYPE;
    localActionItem.actionParam = ("&hpUid=" + this.item.userId);
    DialogHelper.openAction(WeShopDetailPageView.getActivity(this.adapter.page), localActionItem, null);
  }
}
