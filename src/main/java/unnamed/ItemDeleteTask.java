/*
 * Calls deleteComment with the detail view's activity and the comment id. It then posts the
 * outcome to the detail view's handler, because the follow-up steps touch views. The chain
 * owner.adapter.detailView leads from this task back through the click listener to the view.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

/**
 * Runs off the UI thread. It posts ItemDeleteFailedRunnable when info.success is false, otherwise
 * ItemFadeRunnable. An exception posts the general error message.
 */
final class ItemDeleteTask implements Runnable {

	final ItemDeleteClickListener owner;
	
	ItemDeleteTask(ItemDeleteClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
		// This is a blocking server call, which is why it runs on the worker thread.
		ActionInfo info = DebugLog.deleteComment(WeShopDetailPageView.getActivity(owner.adapter.detailView), owner.item.commentId);
		if (!info.success) {
			WeShopDetailPageView.getHandler(owner.adapter.detailView).post(new ItemDeleteFailedRunnable(this, info));
		} else {
			WeShopDetailPageView.getHandler(owner.adapter.detailView).post(new ItemFadeRunnable(this));
		}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getHandler(owner.adapter.detailView).post(() -> DialogHelper.showAlert(WeShopDetailPageView.getActivity(owner.adapter.detailView), null, null));
		}
	}
	
}
