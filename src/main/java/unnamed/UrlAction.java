package unnamed;

/**
 * What DebugLog.handleUrl made of a link: a web page to load in place, an action or an action group.
 */
public class UrlAction {
	public boolean isWebLink;
	public ActionType type;
	public String value;

	public UrlAction(boolean isWebLink, ActionType type, String value) {
		this.isWebLink = isWebLink;
		this.type = type;
		this.value = value;
	}
}
