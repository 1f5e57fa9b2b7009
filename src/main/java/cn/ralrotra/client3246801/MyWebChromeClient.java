package cn.ralrotra.client3246801;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client: passes progress and titles on to the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
	protected final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		client.onProgressChanged(view, progress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}
}
