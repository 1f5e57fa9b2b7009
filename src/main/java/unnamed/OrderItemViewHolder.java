/*
 * Caches the views of one product row, including the two buttons that take the row's first and
 * second actions. The constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a product row of an order's detail. */
final class OrderItemViewHolder {
	ImageView image;
	TextView tagText;
	TextView titleText;
	TextView detailText;
	TextView priceText;
	TextView amountText;
	TextView firstActionButton;
	TextView secondActionButton;

	OrderItemViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
