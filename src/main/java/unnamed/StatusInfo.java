/*
 * Adds nothing to ActionInfo; the node is parsed entirely by the ActionInfo constructor.
 */
package unnamed;

/**
 * The status of a list or page answer; the same fields as every other "StatusInfo".
 */
public class StatusInfo extends ActionInfo {

	public StatusInfo() {
	}

	public StatusInfo(JsonNode node) throws org.json.JSONException {
		super(node);
	}
}
