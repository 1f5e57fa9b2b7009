/*
 * Caches the summary row's text views for the product total, shipping, discount and the two price
 * parts.
 */
package unnamed;

import android.widget.TextView;

/** The views of the summary row of an order's detail. */
final class OrderSummaryViewHolder {
	TextView productText;
	TextView shippingText;
	TextView discountText;
	TextView priceLeftText;
	TextView priceRightText;

	OrderSummaryViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
