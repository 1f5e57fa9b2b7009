/*
 * Parses one page of the friends' activity feed from a server answer. The StatusInfo child becomes
 * the status, and each object of the Items array becomes a FriendDynamic. Missing text fields give
 * empty strings and missing arrays give no entries, because JsonNode's getChild and getList fall
 * back to empty values.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the friends' activity feed. */
public class FriendDynamicList implements Serializable {
	public static final int ACTION_TYPE = 200010;
	public ActionInfo status;
	public ArrayList<FriendDynamic> entries = new ArrayList<FriendDynamic>();

	public FriendDynamicList(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		for (JsonNode entry : node.getList("Items"))
			entries.add(new FriendDynamic(entry));
	}

	/** One entry: who did what and when, with its pictures and action. */
	public static class FriendDynamic implements Serializable {
		public String avatar;
		public String name;
		public String time;
		public String title;
		public String summary;
		public ArrayList<String> images = new ArrayList<String>();
		public ActionItem action;

		FriendDynamic(JsonNode node) throws org.json.JSONException {
			avatar = node.optString("Avatar");
			name = node.optString("Name");
			time = node.optString("Time");
			title = node.optString("Title");
			summary = node.optString("Summary");
			// A missing Images array leaves the list empty, which makes the adapter show the
			// text-only row type.
			images.addAll(node.getStrings("Images"));
			action = new ActionItem(node.getChild("Action"));
		}
	}
}
