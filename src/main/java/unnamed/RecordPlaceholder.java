/*
 * Adds nothing to ListRecord; only its type differs.
 */
package unnamed;

/** The placeholder row that may end a list of records. */
public class RecordPlaceholder extends ListRecord {
	public RecordPlaceholder(JsonNode node) throws org.json.JSONException {
		super(node);
	}
}
