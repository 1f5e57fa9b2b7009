/*
 * Reads Title and Text as strings that default to empty, and builds the action from the Action
 * child, which is empty when missing.
 */
package unnamed;

/** A record row of a full list: title, text and its action. */
public class ListRecord {
	public String title;
	public String text;
	public ActionItem action;

	public ListRecord(JsonNode node) throws org.json.JSONException {
		title = node.optString("Title");
		text = node.optString("Text");
		action = new ActionItem(node.getChild("Action"));
	}
}
