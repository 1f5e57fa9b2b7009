/*
 * Reads a section's title and its actions in answer order, so the first parsed action is the one
 * the row opens.
 */
package unnamed;

import java.util.ArrayList;

/** A section of an action page: a row that opens its first action. */
public class ActionSection {
	public String title;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ActionSection(JsonNode node) throws org.json.JSONException {
		title = node.optString("Title");
		for (JsonNode item : node.getList("Actions"))
			actions.add(new ActionItem(item));
	}
}
