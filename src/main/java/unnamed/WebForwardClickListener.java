/*
 * Calls goForward on the WebView of the setup's host activity on every click.
 */
package unnamed;

import android.view.View;

/**
 * The web toolbar's forward button.
 */
final class WebForwardClickListener implements View.OnClickListener {
	private HtmlModeSetup setup;

	WebForwardClickListener(HtmlModeSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onClick(View view) {
		setup.host.activity.webView.goForward();
	}
}
