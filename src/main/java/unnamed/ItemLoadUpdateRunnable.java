package unnamed;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

/**
 * On the UI thread, hands result.message to WeShopDetailPageView.a together with the page's b.
 */
final class ItemLoadUpdateRunnable implements Runnable {

	private ItemLoadRunnable owner;
	private ActionInfo result;
	
	ItemLoadUpdateRunnable(ItemLoadRunnable owner, ActionInfo result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopDetailPageView.a(owner.owner.adapter.detailView, WeShopDetailPageView.b(owner.owner.adapter.detailView), result.message);
	}
	
}
