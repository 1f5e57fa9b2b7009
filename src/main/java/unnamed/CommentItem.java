/*
 * Copies one comment's fields from a JsonNode: the texts, flags and ids come from their keys, and
 * the pictures from the "Pics" string list.
 */
package unnamed;

import java.util.ArrayList;


/** One comment on an item: who wrote it, when, its text and pictures. */
public class CommentItem {
	/** The commenter's user id, the target of a reply. */
	public long userId;
	/** The comment's id. */
	public long commentId;
	/** Time, nick name, avatar address and text; "" when the answer lacks them. */
	public String time;
	public String nick;
	public String avatar;
	public String content;
	/** The addresses of the attached pictures. */
	public ArrayList<String> pics = new ArrayList<String>();
	/** The commenter's gender: 0 none, 1 male, 2 female. */
	public int gender;
	/** Whether the user may delete the comment (his own). */
	public boolean canDelete;
	/** The commenter's user id, whose home page the avatar opens. */
	public long homePageUserId;

	public CommentItem(JsonNode node) {
		userId = node.optLong("UserID");
		commentId = node.optLong("CommentID");
		time = node.optString("Time");
		nick = node.optString("Nick");
		avatar = node.optString("Avatar");
		content = node.optString("Content");
		// The picture addresses are added in answer order.
		pics.addAll(node.getStrings("Pics"));
		gender = node.optInt("Gender");
		canDelete = node.optBoolean("CanDelete");
		// Both userId and homePageUserId come from the same "UserID" key, so after parsing they
		// always hold the same value.
		homePageUserId = node.optLong("UserID");
	}
}
