/*
 * Stateless static helpers that each take a context, a drawable, a bitmap or a url and return a
 * value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Sizes, bitmaps and the network state.
 */
public final class BitmapUtils {

	public static int dip2px(Context ctx, float dip) {
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and plus 0.5 it
		// casts to 5 rather than 4.
		return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing manager and the absence of an active network both give false.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The id of the drawable of that name, 0 when there is none. */
	public static int getDrawableId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable)
			return ((BitmapDrawable) drawable).getBitmap();
		// Drawables without an intrinsic size report -1, so each side is raised to at least 1
		// pixel for createBitmap.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/** A copy that can be drawn on, for placeholders. */
	public static Bitmap processBitmap(Bitmap bitmap) {
		return bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}

	/** A key for the url that is safe in a file name. */
	public static String getCacheKey(String url) {
		// The key is the hex hash, an underscore and the length, so a 20-character url hashing to
		// 31 gives "1f_20".
		return Integer.toHexString(url.hashCode()) + "_" + url.length();
	}
}
