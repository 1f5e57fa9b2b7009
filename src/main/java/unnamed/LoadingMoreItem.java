/*
 * Holds the row's label; toString returns it, so a plain text adapter displays the label.
 */
package unnamed;

/** The "load more" row at the end of a paged list. */
public class LoadingMoreItem {
	public final String label;

	public LoadingMoreItem(String label) {
		this.label = label;
	}

	public String toString() {
		return label;
	}
}
