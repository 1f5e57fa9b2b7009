/*
 * Opens a commenter's home page when its avatar is clicked. It builds an ActionItem with
 * HomePageData.ACTION_TYPE and hands it to DialogHelper.openAction with the detail page's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

final class UserAvatarClickListener implements View.OnClickListener {

	private CommentItem item;
	private DetailItemAdapter adapter;
	
	UserAvatarClickListener(DetailItemAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View paramView) {
		// Only a positive homePageUserId opens action 200009 with hpUid. Zero or negative does nothing.
		if (item.homePageUserId > 0L) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = HomePageData.ACTION_TYPE;
			// For example, homePageUserId 42 gives actionParam "&hpUid=42".
			actionItem.actionParam = "&hpUid=" + this.item.homePageUserId;
			DialogHelper.openAction(WeShopDetailPageView.getActivity(adapter.detailView), actionItem, null);
		}
	}
}
