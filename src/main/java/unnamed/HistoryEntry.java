/*
 * Records one shown page as its URL, plus flags telling whether it was a content page and whether
 * it was a web page.
 */
package unnamed;

/** A page the reader's WebView has shown. */
public class HistoryEntry {
	public String url;
	public boolean isContent;
	public boolean isWeb;

	public HistoryEntry(String url, boolean isContent, boolean isWeb) {
		this.url = url;
		this.isContent = isContent;
		this.isWeb = isWeb;
	}
}
