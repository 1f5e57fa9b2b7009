package unnamed;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

/**
 * Runs off the UI thread. It posts ItemLoadUpdateRunnable when info.success is false, otherwise
 * ItemFadeRunnable. Exceptions are only printed.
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
		}
	}
	
}
