/*
 * Wraps another chrome client: progress and title changes go straight to it, and a page's file
 * request is adapted to the one-Uri openFileChooser forms. onShowFileChooser turns the page's
 * Uri-array callback into a one-Uri callback and picks the form from the first accept type.
 */
package cn.ralrotra.client3246801;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client: passes progress and titles on to the client it wraps, and its file
 * choosing goes through the openFileChooser forms: the WebView's onShowFileChooser hands image
 * requests to the two-argument form and others to the one-argument form, and passes the chosen Uri
 * back as the page's file list.
 */
public class MyWebChromeClient extends WebChromeClient {
	/**
	 * Receives every progress and title change; both forwards call it without a null check, so it
	 * must be set.
	 */
	protected WebChromeClient client;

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

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams params) {
		// A null Uri is passed on as null, so the page's request ends with no file rather than an
		// empty list.
		ValueCallback<Uri> single = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		};
		String[] types = params.getAcceptTypes();
		// For example, accept types {"image/png"} take the two-argument form, while an empty list
		// or "text/plain" takes the one-argument form.
		if (types.length > 0 && types[0].startsWith("image/"))
			openFileChooser(single, types[0]);
		else
			openFileChooser(single);
		// True tells the WebView that this client took the request, so filePathCallback has to be
		// answered through single.
		return true;
	}
}
