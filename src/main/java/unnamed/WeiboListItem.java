/*
 * Reads Name and Text from a JSON node and shows them as "name: text" in list rows.
 */
package unnamed;

/** A comment or repost of a post: who wrote it and what. */
public class WeiboListItem {
	public String name;
	public String text;

	public WeiboListItem(JsonNode node) {
		name = node.optString("Name");
		text = node.optString("Text");
	}

	public String toString() {
		return name + ": " + text;
	}
}
