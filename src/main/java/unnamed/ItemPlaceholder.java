/*
 * Parses exactly like ListItem; only the subclass type marks the row as the placeholder.
 */
package unnamed;

/** The placeholder row that may end a list of items. */
public class ItemPlaceholder extends ListItem {
	public ItemPlaceholder(JsonNode node) throws org.json.JSONException {
		super(node);
	}
}
