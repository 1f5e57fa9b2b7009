/*
 * Parses a row from the answer. The images list always has at least one element, so index 0 can be
 * read as the thumbnail. summary stays null when Summary is missing or empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of an M list or one entry of the personal center: thumbnail, title, summary and the
 * action it opens.
 */
public class ListItemData implements Serializable {
	/** The image paths; the first is the thumbnail, "" when there is none. */
	public ArrayList<String> images = new ArrayList<String>();
	public String title;
	/** null when the row has no summary. */
	public ItemSummary summary;
	public ActionItem action;

	public ListItemData(JsonNode node) throws org.json.JSONException {
		images.addAll(node.getStrings("Images"));
		if (images.isEmpty())
			images.add("");
		title = node.optString("Title");
		if (!node.optString("Summary").equals(""))
			summary = new ItemSummary(node.optString("Summary"));
		action = new ActionItem(node.getChild("Action"));
	}
}
