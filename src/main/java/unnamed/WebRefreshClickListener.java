/*
 * Calls reload on the WebView of the setup's host activity, so each click reloads the current
 * page.
 */
package unnamed;

import android.view.View;

/**
 * The web toolbar's refresh button.
 */
final class WebRefreshClickListener implements View.OnClickListener {
	private HtmlModeSetup setup;

	WebRefreshClickListener(HtmlModeSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onClick(View view) {
		setup.host.activity.webView.reload();
	}
}
