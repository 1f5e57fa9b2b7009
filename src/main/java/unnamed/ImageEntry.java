/*
 * Reads the SourceID string of an image, which is empty when the answer lacks it.
 */
package unnamed;

/** An image of an action page. */
public class ImageEntry {
	public String sourceId;

	public ImageEntry(JsonNode node) {
		sourceId = node.optString("SourceID");
	}
}
