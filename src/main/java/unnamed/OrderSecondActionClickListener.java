/*
 * A click opens the second of the row's actions on the adapter's activity, so the row needs at
 * least two actions, or get(1) throws IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

/** Runs the row's action at index 1. */
final class OrderSecondActionClickListener implements View.OnClickListener {
	private WeShopOrderDetailAdapter adapter;
	private OrderItemData item;

	OrderSecondActionClickListener(WeShopOrderDetailAdapter adapter, OrderItemData item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		DialogHelper.openAction(this.adapter.activity, this.item.actions.get(1), null, 1, null);
	}
}
