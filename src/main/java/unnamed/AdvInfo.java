/*
 * Parses one ad answer into fields; its actions list keeps answer order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The ad shown over the web app while it loads: its icon, how long it shows (seconds), whether a
 * tap opens its first action (link type 0). JSON keys IconUrl, ShowTime, LinkType, Actions.
 */
public class AdvInfo implements Serializable {
	public int linkType;
	public String iconUrl;
	public int showTime;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public AdvInfo(JsonNode node) throws org.json.JSONException {
		linkType = node.optInt("LinkType");
		iconUrl = node.optString("IconUrl");
		// When ShowTime is absent, the ad shows for 3 seconds, the default passed to optInt.
		showTime = node.optInt("ShowTime", 3);
		for (JsonNode action : node.getList("Actions"))
			actions.add(new ActionItem(action));
	}
}
