package cn.ralrotra.client3246801;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome client of the app's WebViews: file choosers of the pages go to openFileChooser, which
 * the subclasses override.
 */
public class MyWebChromeClient extends WebChromeClient {
	public MyWebChromeClient(WebChromeClient wrapped) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg);
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	/** Hands the chooser of current WebViews to openFileChooser with one picked file. */
	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, params.getAcceptTypes().length > 0 ? params.getAcceptTypes()[0] : "", "");
		return true;
	}
}
