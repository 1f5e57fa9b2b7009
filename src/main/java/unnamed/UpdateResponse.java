/*
 * Parses StatusInfo plus the Version, UpdateTime and DownloadUrl strings; the three strings use
 * opt reads, so missing keys give default values.
 */
package unnamed;

/** The answer of /utility/Update: its status and the latest version. */
final class UpdateResponse {
	StatusInfo status;
	String version;
	String updateTime;
	String downloadUrl;

	UpdateResponse(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		version = node.optString("Version");
		updateTime = node.optString("UpdateTime");
		downloadUrl = node.optString("DownloadUrl");
	}
}
