/*
 * Built from one server answer: StatusInfo becomes actionInfo, the text fields are read with
 * optString, and each entry of Modules becomes an ActionItem, in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page of the server: HTML shown in a WebView, or native modules on a background colour or
 * image.
 */
public class ModulePage implements Serializable {
	/** The action type that opens a module page. */
	public static final int ACTION_TYPE = 1;
	public ActionInfo actionInfo;
	public String title;
	/** The page's HTML; empty for a native page. */
	public String html;
	public int backgroundColor;
	public String backgroundImageUrl;
	/** The native modules, one action each. */
	public ArrayList<ActionItem> modules = new ArrayList<ActionItem>();

	public ModulePage(JsonNode node) throws org.json.JSONException {
		actionInfo = new ActionInfo(node.getChild("StatusInfo"));
		title = node.optString("Title");
		html = node.optString("Html");
		// BackgroundColor is read as a long and then cast, which keeps its low 32 bits. For
		// example, an ARGB value such as 0xFFFFFFFF, above Integer.MAX_VALUE, still becomes the
		// int -1, which is opaque white.
		backgroundColor = (int) node.optLong("BackgroundColor");
		backgroundImageUrl = node.optString("BackgroundImageUrl");
		for (JsonNode module : node.getList("Modules"))
			modules.add(new ActionItem(module));
	}
}
