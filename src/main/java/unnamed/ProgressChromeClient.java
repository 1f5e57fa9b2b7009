/*
 * Forwards the WebView's load progress to the activity's window progress bar; the WebView reports
 * 0 to 100 while Activity.setProgress expects 0 to 10000, hence the factor 100, so 50 becomes
 * 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3246801.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {

	private ImageViewerActivity activity;

	public ProgressChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int progress) {
		// 显示WebView载入进度
		activity.setProgress(progress * 100);
	}
}
