/*
 * A click passes the row's product action to DialogHelper.openAction on the adapter's activity.
 * The summary row's product is null.
 */
package unnamed;

import android.view.View;

/** Opens the row's product. */
final class OrderItemClickListener implements View.OnClickListener {
	private WeShopOrderDetailAdapter adapter;
	private OrderItemData item;

	OrderItemClickListener(WeShopOrderDetailAdapter adapter, OrderItemData item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		DialogHelper.openAction(this.adapter.activity, this.item.product, null);
	}
}
