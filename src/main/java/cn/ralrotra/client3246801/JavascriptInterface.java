/*
 * Exposes an openAction method to page script: it parses the JSON into an ActionItem and posts the
 * opening of that action to the activity's handler.
 */
package cn.ralrotra.client3246801;

import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.JsonNode;

/**
 * The page's bridge "zhuievent": the page hands the app an action (JSON with the ActionItem keys)
 * and the app opens it as its own, for a result (60234) that the web screen acts on.
 */
public class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@android.webkit.JavascriptInterface
	public void openAction(String action) throws org.json.JSONException {
		// Parsing runs on the calling thread, so bad JSON throws JSONException back to the page
		// and nothing is posted.
		final ActionItem item = new ActionItem(new JsonNode(action));
		// Bridge calls do not arrive on the UI thread, so the opening is posted through the
		// activity's handler.
		activity.handler.post(new Runnable() {
			public void run() {
				DialogHelper.openAction(activity, item, null, 1, null);
			}
		});
	}
}
