/*
 * Reads Title and Image as strings, empty when missing. The action is built from the Action child,
 * which is an empty object when the answer has none.
 */
package unnamed;

/** An item row of a full list or grid: picture, title and its action. */
public class ListItem {
	public String title;
	public String image;
	public ActionItem action;

	public ListItem(JsonNode node) throws org.json.JSONException {
		title = node.optString("Title");
		image = node.optString("Image");
		action = new ActionItem(node.getChild("Action"));
	}
}
