/*
 * ItemDeleteTask posts this when the server refuses a delete. It reaches the detail view through
 * the task's listener and adapter and shows the server's message there, leaving the comment row in
 * place.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

/**
 * On the UI thread, hands result.message to WeShopDetailPageView.showMessage with the activity.
 */
final class ItemDeleteFailedRunnable implements Runnable {

	private ItemDeleteTask owner;
	private ActionInfo result;
	
	ItemDeleteFailedRunnable(ItemDeleteTask owner, ActionInfo result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(owner.owner.adapter.detailView, WeShopDetailPageView.getActivity(owner.owner.adapter.detailView), result.message);
	}
	
}
