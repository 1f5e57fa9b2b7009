/*
 * Tells a tap from a swipe in the album by comparing the press point with the release point.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3246801.AlbumActivity;

/** Closes the album on a tap; a swipe only moves the pictures. */
public final class AlbumTouchHandler implements TouchHandler {
	private AlbumActivity activity;

	public AlbumTouchHandler(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlbumActivity.setTouchX(activity, event.getX());
			AlbumActivity.setTouchY(activity, event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The slop is 10 dp; at density 2 that is 20 pixels, so a release within 20 pixels of
			// the press on both axes counts as a tap and finishes the activity.
			int slop = BitmapUtils.dip2px(activity, 10);
			if (Math.abs(event.getX() - AlbumActivity.getTouchX(activity)) < slop
					&& Math.abs(event.getY() - AlbumActivity.getTouchY(activity)) < slop)
				activity.finish();
		}
	}
}
