/*
 * Shows a long toast made of the localized picture-load error text and the WebView's error
 * description whenever a load fails; finishing a page adds nothing to the default behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3246801.ImageViewerActivity;
import cn.ralrotra.client3246801.R;

public final class ErrorWebViewClient extends WebViewClient {

	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(activity,
				activity.getString(R.string.error_load_picture) + ": " + description,
				Toast.LENGTH_LONG).show();
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
