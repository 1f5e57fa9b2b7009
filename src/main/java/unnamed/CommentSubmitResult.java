/*
 * Reads the answer's status as an ActionInfo and its "Comment" child as a CommentItem.
 */
package unnamed;

/** The server's answer to a new comment. */
public final class CommentSubmitResult {
	public ActionInfo status;
	/** The stored comment, as the lists show it. */
	public CommentItem comment;

	public CommentSubmitResult(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		comment = new CommentItem(node.getChild("Comment"));
	}
}
