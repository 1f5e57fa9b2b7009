package unnamed;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

/**
 * Runs off the UI thread. It posts ItemLoadUpdateRunnable when info.success is false, otherwise
 * ItemFadeRunnable. An exception posts the general error message.
 */
final class ItemLoadRunnable implements Runnable {

	final ItemDeleteClickListener owner;
	
	ItemLoadRunnable(ItemDeleteClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
		ActionInfo info = DebugLog.deleteComment(WeShopDetailPageView.b(owner.adapter.detailView), owner.item.b);
		if (!info.success) {
			WeShopDetailPageView.o(owner.adapter.detailView).post(new ItemLoadUpdateRunnable(this, info));
		} else {
			WeShopDetailPageView.o(owner.adapter.detailView).post(new ItemFadeRunnable(this));
		}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.o(owner.adapter.detailView).post(() -> DialogHelper.showAlert(WeShopDetailPageView.b(owner.adapter.detailView), null, null));
		}
	}
	
}
