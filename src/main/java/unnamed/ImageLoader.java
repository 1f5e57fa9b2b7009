/*
 * Loads bitmaps from URLs or local files on a pool of three worker threads shared by all
 * instances. Each result is kept in a per-instance map keyed by the url string. The view's tag is
 * set to the url before work starts and checked again on the main thread. A view reused for
 * another url in the meantime is therefore not overwritten by a late result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into ImageViews off the UI thread, keeping those it loaded.
 */
public final class ImageLoader {
	/** The mode of a path on this device rather than an address. */
	public static final int MODE_LOCAL_FILE = 5;

	/**
	 * The pool is static, so at most three decodes or downloads run at once across all loaders.
	 */
	private static final ExecutorService workers = Executors.newFixedThreadPool(3);
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Activity activity) {
	}

	public void loadImage(Context ctx, String url, ImageView view, int width, int height, String tag,
			int mode) {
		// There is no placeholder here, so the view keeps showing its current image until the new
		// one arrives.
		loadImage(ctx, url, view, null, width, height, tag, mode);
	}

	/**
	 * Shows the placeholder, then the image at url scaled to width x height (its own size when
	 * either is 0).
	 */
	public void loadImage(Context ctx, final String url, final ImageView view, Bitmap placeholder,
			final int width, final int height, String tag, final int mode) {
		if (url == null || url.equals(""))
			return;
		// The tag is set even on a cache hit, so a pending load for an older url finds the tag
		// changed and does nothing.
		view.setTag(url);
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		workers.execute(new Runnable() {
			public void run() {
				// MODE_LOCAL_FILE decodes url as a file path and every other mode downloads it; a
				// null result leaves the placeholder in place.
				Bitmap loaded = mode == MODE_LOCAL_FILE ? BitmapFactory.decodeFile(url)
						: HttpClient.downloadBitmap(null, url);
				if (loaded == null)
					return;
				// Both sizes must be positive: 96 by 96 scales the image, while 0 by 0 keeps the
				// decoded size.
				if (width > 0 && height > 0)
					loaded = Bitmap.createScaledBitmap(loaded, width, height, true);
				final Bitmap bitmap = loaded;
				synchronized (cache) {
					// The scaled bitmap is what gets cached, so a later call for the same url with
					// a different size receives this one.
					cache.put(url, bitmap);
				}
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(view.getTag()))
							view.setImageBitmap(bitmap);
					}
				});
			}
		});
	}
}
