/*
 * Builds the image URL for the source id off the UI thread, sized to the display's pixel width and
 * height. It then loads that URL into the viewer's WebView on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.DisplayMetrics;

import cn.ralrotra.client3246801.ImageViewerActivity;

/**
 * Loads the picture of the source id, at the screen's size, into the viewer's WebView, which
 * reports the progress and the errors.
 */
public final class ImageLoadTask extends AsyncTask<Void, Void, String> {
	private final ImageViewerActivity activity;
	private final String sourceId;

	public ImageLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected String doInBackground(Void... params) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return DebugLog.getImageUrl(activity, sourceId, metrics.widthPixels, metrics.heightPixels);
	}

	@Override
	protected void onPostExecute(String url) {
		// The WebView fetches and shows the image itself; no Bitmap is decoded here.
		ImageViewerActivity.getWebView(activity).loadUrl(url);
	}
}
