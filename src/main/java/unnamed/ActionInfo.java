/*
 * Reads the status part of a server answer from a JsonNode into public fields; the empty
 * constructor keeps an empty message and an empty action list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" part of a server answer: whether the call succeeded, its message and the actions
 * offered with it.
 */
public class ActionInfo implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean noReload;

	public ActionInfo() {
	}

	public ActionInfo(JsonNode node) throws org.json.JSONException {
		success = node.optBoolean("Success");
		message = node.optString("Message");
		noReload = node.optBoolean("NoReload");
		// The actions are added in the order the list gives them.
		for (JsonNode item : node.getList("Actions"))
			actions.add(new ActionItem(item));
	}
}
