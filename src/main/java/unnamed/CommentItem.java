package unnamed;

import java.util.ArrayList;


/** One comment on an item: who wrote it, when, its text and pictures. */
public class CommentItem {
	/** The commenter's user id, the target of a reply. */
	public long a;
	/** The comment's id. */
	public long b;
	/** Time, nick name, avatar address and text; "" when the answer lacks them. */
	public String c;
	public String d;
	public String e;
	public String f;
	/** The addresses of the attached pictures. */
	public ArrayList<String> g = new ArrayList<String>();
	/** The commenter's gender: 0 none, 1 male, 2 female. */
	public int h;
	/** Whether the user may delete the comment (his own). */
	public boolean i;
	/** The commenter's user id, whose home page the avatar opens. */
	public long k;

	public CommentItem(JsonNode node) {
		a = node.optLong("UserID");
		b = node.optLong("CommentID");
		c = node.optString("Time");
		d = node.optString("Nick");
		e = node.optString("Avatar");
		f = node.optString("Content");
		g.addAll(node.getStrings("Pics"));
		h = node.optInt("Gender");
		i = node.optBoolean("CanDelete");
		k = node.optLong("UserID");
	}
}
