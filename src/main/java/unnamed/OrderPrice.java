/*
 * Reads Label and Value. The display text is the value alone, with the label left out.
 */
package unnamed;

/** A price with its label. */
public final class OrderPrice {
	public String label;
	public String value;

	public OrderPrice(JsonNode node) {
		label = node.optString("Label");
		value = node.optString("Value");
	}

	public CharSequence getDisplayText() {
		return value;
	}
}
