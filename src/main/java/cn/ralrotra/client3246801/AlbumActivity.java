/*
 * Shows a picture album inside the shared container inherited from BaseActivity. onCreate replaces
 * the container's children with an AlbumLayout and sends the container's dispatched touch events
 * to an AlbumTouchHandler. The static getters and setters let those helper classes read and write
 * this activity's private gallery, adapter, caption view, image paths and touch coordinates. Each
 * setter returns the value it stored.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumLayout;
import unnamed.AlbumTouchHandler;
import unnamed.GalleryAdapter;

public class AlbumActivity extends BaseActivity {
	private Gallery gallery;

	private String[] imagePaths;

	private GalleryAdapter imageAdapter;

	private TextView captionText;

	/**
	 * Touch coordinates are stored and read only through setTouchX/setTouchY and
	 * getTouchX/getTouchY, so the touch handler can compare one event with the next.
	 */
	private float touchX;
	private float touchY;

	public static float getTouchX(AlbumActivity activity) {
		return activity.touchX;
	}

	public static float setTouchX(AlbumActivity activity, float touchX) {
		activity.touchX = touchX;
		return touchX;
	}

	public static GalleryAdapter setImageAdapter(AlbumActivity activity, GalleryAdapter imageAdapter) {
		activity.imageAdapter = imageAdapter;
		return imageAdapter;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setCaptionText(AlbumActivity activity, TextView captionText) {
		activity.captionText = captionText;
		return captionText;
	}

	public static String[] setImagePaths(AlbumActivity activity, String[] imagePaths) {
		activity.imagePaths = imagePaths;
		return imagePaths;
	}

	public static float getTouchY(AlbumActivity activity) {
		return activity.touchY;
	}

	public static float setTouchY(AlbumActivity activity, float touchY) {
		activity.touchY = touchY;
		return touchY;
	}

	public static String[] getImagePaths(AlbumActivity activity) {
		return activity.imagePaths;
	}

	public static TextView getCaptionText(AlbumActivity activity) {
		return activity.captionText;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static GalleryAdapter getImageAdapter(AlbumActivity activity) {
		return activity.imageAdapter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try
		{
			super.onCreate(savedInstanceState);

			// Clearing the container first means the album layout is its only child.
			container.removeAllViews();
			container.addView(new AlbumLayout(this,this));
			
			// Touch events that reach the container go to the handler, which gets this activity so
			// it can use the static accessors.
			container.setOndispatchTouchEvent(new AlbumTouchHandler(this));
		}catch(Exception e)
		{
			// Any failure while building the layout closes the activity instead of leaving an
			// empty screen.
			finish();
		}
	}
}
