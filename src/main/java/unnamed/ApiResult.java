/*
 * Reads only the StatusInfo child of an answer into a StatusInfo.
 */
package unnamed;

/**
 * An answer that carries only its status.
 */
public class ApiResult {
	public StatusInfo status;

	public ApiResult(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
	}
}
