/*
 * Holds one server action as plain public fields. They are filled from a JsonNode by the second
 * constructor, or set by hand on an empty one, as AlarmOpenListener does with only actionType and
 * actionId.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action of the server: what a menu row, a button or a link opens.
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public int actionType;
	public String sourceId = "";
	public String actionParam = "";
	public boolean keepHistory;
	public int menuType;
	public String title = "";
	public String iconUrl = "";
	public String requestUrl = "";
	/** The chosen one of a row of tabs. */
	public boolean selected;
	public String zidSuffix = "";
	/** The result code a pay screen closes with once paid. */
	public int uiControl;
	public int cacheTime;
	/** An evaluation that is a product comment rather than an order's. */
	public boolean isComment;

	/**
	 * An empty action keeps 0, false and "" in every field until its caller sets the ones it
	 * needs.
	 */
	public ActionItem() {
	}

	public ActionItem(JsonNode node) {
		zid = node.optInt("ZID");
		actionId = node.optInt("ActionID");
		actionType = node.optInt("ActionType");
		sourceId = node.optString("SourceID");
		actionParam = node.optString("ActionParam");
		keepHistory = node.optBoolean("KeepHistory");
		menuType = node.optInt("MenuType");
		title = node.optString("Title");
		iconUrl = node.optString("IconUrl");
		requestUrl = node.optString("RequestUrl");
		zidSuffix = node.optString("ZIDSuffix");
		uiControl = node.optInt("UIControl");
		cacheTime = node.optInt("CacheTime");
		// selected is not read from the node, so on a parsed action it stays false unless a caller
		// sets it.
		isComment = node.optBoolean("IsComment");
	}
}
