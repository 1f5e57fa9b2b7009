/*
 * Parses one JSON answer of the server into a reader page; title is passed as the fallback for
 * ShareTitle, so it must be read before the share title is set.
 */
package unnamed;

/**
 * A page of content for the reader: its HTML, title, original address and share text.
 */
public class ContentShowInfo {
	/** The action type that opens the reader. */
	public static final int ACTION_TYPE = 2;
	public ActionInfo actionInfo;
	public String title;
	public String html;
	/** The original address of the content; empty when there is none. */
	public String orgUrl;
	public ShareInfo shareInfo = new ShareInfo();

	public ContentShowInfo(JsonNode node) throws org.json.JSONException {
		actionInfo = new ActionInfo(node.getChild("StatusInfo"));
		title = node.optString("Title");
		html = node.optString("Html");
		orgUrl = node.optString("OrgURL");
		shareInfo.title = node.optString("ShareTitle", title);
	}
}
