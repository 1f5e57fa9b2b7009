/*
 * Runs when a page of the web app finishes loading. It unblocks network images in the WebView
 * settings and stores the page URL and title on the host activity. It then sets the window title
 * to the app title, a dash and the page title.
 */
package unnamed;

import android.text.Html;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3246801.R;

/**
 * The web app's page client: at page finish it shows the blocked images and puts the page title in
 * the window title.
 */
final class HtmlWebViewClient extends WebViewClient {
	private HtmlModeSetup setup;

	HtmlWebViewClient(HtmlModeSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		setup.host.activity.url = url;
		// A page without a title gives an empty string, so the window title then ends with the
		// dash.
		setup.host.activity.pageTitle = view.getTitle() == null ? "" : view.getTitle();
		setup.host.activity.setTitle(Html.fromHtml(setup.host.activity.getString(R.string.app_title) + "-"
				+ setup.host.activity.pageTitle));
	}
}
