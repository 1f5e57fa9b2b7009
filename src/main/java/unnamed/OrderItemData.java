/*
 * Parses one product row of an order: its product action, its display texts, its price, its
 * quantity and its row actions, in server order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One row of an order's detail: a product, or the summary row when product is null. */
public final class OrderItemData {
	/** Opens the product; null for the summary row. */
	public ActionItem product;
	public String imagePath;
	public String tag;
	public String title;
	public String detail;
	public OrderPrice price;
	public int amount;
	public List<ActionItem> actions = new ArrayList<ActionItem>();

	/**
	 * Builds the summary row. Every field keeps its default, so product is null, amount is 0 and
	 * actions is empty.
	 */
	public OrderItemData() {
	}

	public OrderItemData(JsonNode node) throws org.json.JSONException {
		product = new ActionItem(node.getChild("Product"));
		imagePath = node.optString("ImagePath");
		tag = node.optString("Tag");
		title = node.optString("Title");
		detail = node.optString("Detail");
		price = new OrderPrice(node.getChild("Price"));
		amount = node.optInt("Amount");
		for (JsonNode action : node.getList("Actions"))
			actions.add(new ActionItem(action));
	}
}
