/*
 * In full-screen mode, any touch while the toolbar is visible hides it and shows the home and
 * close buttons, the reverse of what DragTouchListener does on a tap. Focus is requested on down
 * and up, and the event is never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3246801.HtmlModeActivity;

final class FocusTouchListener implements View.OnTouchListener {
	private HtmlModeSetup owner;

	FocusTouchListener(HtmlModeSetup setup) {
		this.owner = setup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.owner.host.activity.webModeInfo.fullScreen
				&& HtmlModeActivity.getToolbar(owner.host.activity)
						.getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getToolbar(owner.host.activity).setVisibility(
					View.GONE);
			HtmlModeActivity.getHomeButton(owner.host.activity).setVisibility(
					View.VISIBLE);
			HtmlModeActivity.getCloseButton(owner.host.activity).setVisibility(
					View.VISIBLE);

		}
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
