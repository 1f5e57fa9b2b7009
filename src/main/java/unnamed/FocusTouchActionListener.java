/*
 * Hides the image viewer's controls on every touch and gives the touched view focus on down and up
 * when it lacks it; returning false lets the view still handle the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3246801.ImageViewerActivity;

public final class FocusTouchActionListener implements View.OnTouchListener {

	private ImageViewerActivity activity;

	public FocusTouchActionListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.controls.hideControls();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		return false;
	}
}
