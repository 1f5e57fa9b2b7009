/*
 * A click opens the first of the row's actions on the adapter's activity. The row's action list
 * must be non-empty, or get(0) throws IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

/** Runs the row's action at index 0. */
final class OrderFirstActionClickListener implements View.OnClickListener {
	private WeShopOrderDetailAdapter adapter;
	private OrderItemData item;

	OrderFirstActionClickListener(WeShopOrderDetailAdapter adapter, OrderItemData item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		DialogHelper.openAction(this.adapter.activity, this.item.actions.get(0), null, 1, null);
	}
}
