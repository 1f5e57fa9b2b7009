/*
 * Downloads a bitmap off the main thread and, once back on the main thread, sets it as the target
 * view's background.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Fetches an image and sets it as the view's background. */
public final class BackgroundImageLoader extends AsyncTask<Object, Object, Bitmap> {
	private Activity activity;
	private View target;
	private String url;

	public BackgroundImageLoader(Activity activity, View target, String url) {
		this.activity = activity;
		this.target = target;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		// Before the download, the url goes through DebugLog.getImageUrl with 0 and 0.
		return HttpClient.downloadBitmap(activity, DebugLog.getImageUrl(activity, url, 0, 0));
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A failed download leaves the background unchanged.
		if (bitmap != null)
			target.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
	}
}
