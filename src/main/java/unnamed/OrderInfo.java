/*
 * Built in one of two ways. From an ActionItem, it takes the item's title and uses its actionParam
 * as the query. From JSON, it takes title, price, state and the Action child. Each constructor
 * leaves the other's fields null.
 */
package unnamed;

/** One order of the user's order list. */
public final class OrderInfo {
	public String title;
	public String price;
	public String state;
	/** Opens the order's detail. */
	public ActionItem action;

	/** The order its action names. */
	public String query;

	public OrderInfo(ActionItem action) {
		this.action = action;
		title = action.title;
		query = action.actionParam;
	}

	public OrderInfo(JsonNode node) throws org.json.JSONException {
		title = node.optString("Title");
		price = node.optString("Price");
		state = node.optString("State");
		action = new ActionItem(node.getChild("Action"));
	}
}
