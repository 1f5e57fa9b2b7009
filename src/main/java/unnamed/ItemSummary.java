/*
 * Holds a row's summary text, fixed at construction and returned unchanged by getText.
 */
package unnamed;

import java.io.Serializable;

/** The summary text of a list row. */
public class ItemSummary implements Serializable {
	private final String text;

	public ItemSummary(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
