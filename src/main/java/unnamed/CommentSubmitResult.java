package unnamed;

/** The server's answer to a new comment. */
public final class CommentSubmitResult {
	public ActionInfo status;

	public CommentSubmitResult(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
	}
}
