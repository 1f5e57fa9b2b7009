/*
 * Loads an ad image in the background, from a private cache file when one exists or else by
 * downloading, scaling and caching it, then shows it in the given image view. On success it marks
 * the ad shown and, for link type 0, makes the image clickable; the activity's ready latch is
 * counted down in every case, so a waiter on it is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3246801.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap> {

	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	public IconLoadTask(HtmlModeActivity activity, Context context,
			ImageView imageView, ArrayList items) {

		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... params) {
		Bitmap iconBitmap = null;
		try {
			String uriStr = params[0];
			String cacheKey = "ZHUI_ICONCACHE_"
					+ BitmapUtils.getCacheKey(uriStr) + ".png";

			if (activity.getFileStreamPath(cacheKey).exists()) {
				iconBitmap = BitmapFactory.decodeFile(activity
						.getFileStreamPath(cacheKey).getAbsolutePath());
			} else {
				Bitmap adBitmap = HttpClient.downloadBitmap(context, uriStr);
				int adHeight = adBitmap.getHeight();
				int adWidth = adBitmap.getWidth();

				int displayWidth = activity.getWindowManager()
						.getDefaultDisplay().getWidth();

				// Width is 60% of the display and height keeps the aspect ratio, multiplying
				// before dividing to limit integer truncation: a 720-pixel display and a 300x100
				// image give 432x144.
				int picWidth = displayWidth * 60 / 100;
				int picHeight = adHeight * picWidth / adWidth;
				iconBitmap = Bitmap.createScaledBitmap(adBitmap, picWidth,
						picHeight, true);
				adBitmap.recycle();

				// 首先缓存到本地
				FileOutputStream fos = activity.openFileOutput(cacheKey,
						Context.MODE_PRIVATE);
				iconBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}

		} catch (Exception ex) {
			// Any failure is swallowed: the result is null if nothing was decoded, or the scaled
			// image if only writing the cache failed.
			ex.printStackTrace();
		}
		return iconBitmap;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return loadIcon(params);
	}

	@Override
	protected void onPostExecute(Bitmap iconBitmap) {
		if (iconBitmap != null) {
			imageView.setImageBitmap(iconBitmap);

			if (activity.advInfo.linkType == 0) {
				imageView.setOnClickListener(new IconClickListener(this));
			}

			HtmlModeActivity.setAdShown(activity,true);
		}

		HtmlModeActivity.getReadyLatch().countDown();
	}
}
