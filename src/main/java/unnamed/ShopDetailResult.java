/*
 * Parses the answer node; shopDetail stays null unless the node has a ShopDetail child.
 */
package unnamed;

/**
 * The answer of wslocdetails: the shop location, or null when the server has none.
 */
public class ShopDetailResult {
	public AroundShop shopDetail;

	public ShopDetailResult(JsonNode node) throws org.json.JSONException {
		if (node.has("ShopDetail"))
			shopDetail = new AroundShop(node.getChild("ShopDetail"));
	}
}
