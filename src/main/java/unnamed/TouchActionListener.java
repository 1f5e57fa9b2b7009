/*
 * Hides the image viewer's controls on any touch and returns false, so the touched view still
 * receives and handles the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3246801.ImageViewerActivity;

public final class TouchActionListener implements View.OnTouchListener {

	private ImageViewerActivity activity;

	public TouchActionListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.controls.hideControls();
		return false;
	}
}
