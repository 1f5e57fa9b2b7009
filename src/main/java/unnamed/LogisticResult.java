/*
 * Parses a logistics answer: the status from StatusInfo, one ActionItem per entry of Packages, and
 * the tracking text from Lines, all kept in the order the server sends them.
 */
package unnamed;


import java.util.ArrayList;

/** The packages of an order and the tracking lines of the one asked for. */
public final class LogisticResult {
	public ActionInfo status;
	public ArrayList<ActionItem> packages = new ArrayList<ActionItem>();
	public ArrayList<String> lines = new ArrayList<String>();

	public LogisticResult(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		for (JsonNode item : node.getList("Packages"))
			packages.add(new ActionItem(item));
		lines.addAll(node.getStrings("Lines"));
	}
}
