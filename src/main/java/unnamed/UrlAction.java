/*
 * Plain holder: type defaults to NONE and value to an empty string.
 */
package unnamed;

/** What a link of a page asks for; see DebugLog.handleUrl. */
public class UrlAction {
	/** A plain web address that the WebView loads itself. */
	public boolean loadInWebView;
	public ActionType type = ActionType.NONE;
	public String value = "";
}
