/*
 * Parses the member home answer: the status from StatusInfo, the member's header fields as strings
 * that default to empty, and one ListItemData per object of Entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The member home of the personal center: the member's header and the entries below it. */
public class HomePageData implements Serializable {
	/** The type of the action that opens a member home ("&hpUid=" names the member). */
	public static final int ACTION_TYPE = 200009;
	public ActionInfo status;
	public String avatar;
	public String name;
	public String level;
	public String balance;
	public String points;
	public ArrayList<ListItemData> entries = new ArrayList<ListItemData>();

	public HomePageData(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		avatar = node.optString("Avatar");
		name = node.optString("Name");
		level = node.optString("Level");
		balance = node.optString("Balance");
		points = node.optString("Points");
		// A missing Entries array leaves the list empty; each entry gets at least one image path,
		// which may be the empty string.
		for (JsonNode entry : node.getList("Entries"))
			entries.add(new ListItemData(entry));
	}
}
