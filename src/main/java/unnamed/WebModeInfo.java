/*
 * Reads the web mode settings from a JSON node with opt lookups. Through startWebMode it decides
 * from the home data whether to start HtmlModeActivity. The settings travel as a Serializable
 * intent extra.
 */
package unnamed;

import android.content.Intent;

import java.io.Serializable;

import cn.ralrotra.client3246801.HtmlModeActivity;
import cn.ralrotra.client3246801.main;

/**
 * How the app runs as a web app: its start page, full screen, orientation and toolbar. JSON keys
 * StartUrl, FullScreen, Landscape, Portrait, ShowNavigation.
 */
public class WebModeInfo implements Serializable {
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showNavigation;
	public String startUrl;

	public WebModeInfo(JsonNode node) {
		startUrl = node.optString("StartUrl");
		fullScreen = node.optBoolean("FullScreen");
		landscape = node.optBoolean("Landscape");
		portrait = node.optBoolean("Portrait");
		showNavigation = node.optBoolean("ShowNavigation");
	}

	/** Opens the web app when the home data holds "WebModeInfo" (and maybe "AdvInfo"); whether it did. */
	public static boolean startWebMode(main activity, JsonNode home) throws org.json.JSONException {
		// A missing WebModeInfo object returns false without starting anything.
		if (home.optJSONObject("WebModeInfo") == null)
			return false;
		Intent intent = new Intent(activity, HtmlModeActivity.class);
		intent.putExtra("WebModeInfo", new WebModeInfo(home.getChild("WebModeInfo")));
		// AdvInfo is optional: it is added under the extra key advInfo only when the home data has
		// it.
		if (home.optJSONObject("AdvInfo") != null)
			intent.putExtra("advInfo", new AdvInfo(home.getChild("AdvInfo")));
		activity.startActivity(intent);
		// True tells the caller that the web activity was started.
		return true;
	}
}
