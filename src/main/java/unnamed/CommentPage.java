/*
 * Reads a page of comments: the status, the paging and the comments in answer order. PageInfo is
 * read without a has check.
 */
package unnamed;

import java.util.ArrayList;

/** A page of comments. */
public final class CommentPage {
	public StatusInfo status;
	public PageInfo pageInfo;
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

	public CommentPage(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		pageInfo = new PageInfo(node.getChild("PageInfo"));
		for (JsonNode comment : node.getList("Comments"))
			comments.add(new CommentItem(comment));
	}
}
