/*
 * Parses an order detail answer into its rows, read from Items, its Summary texts and its
 * OrderPrice totals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An order's detail: its product rows, then the summary row, and the totals. */
public final class OrderDetailData {
	public List<OrderItemData> items = new ArrayList<OrderItemData>();
	public Summary summary;
	public OrderPrice orderPrice;

	public static final class Summary {
		public String productTotal;
		public String shippingFee;
		public String discount;
	}

	public OrderDetailData(JsonNode node) throws org.json.JSONException {
		for (JsonNode item : node.getList("Items"))
			items.add(new OrderItemData(item));
		// An empty OrderItemData, whose product is null, is appended after the product rows to
		// stand for the summary row. So items always holds one more entry than Items: for two
		// products the list has three.
		items.add(new OrderItemData());
		JsonNode totals = node.getChild("Summary");
		summary = new Summary();
		summary.productTotal = totals.optString("ProductTotal");
		summary.shippingFee = totals.optString("ShippingFee");
		summary.discount = totals.optString("Discount");
		orderPrice = new OrderPrice(node.getChild("OrderPrice"));
	}
}
