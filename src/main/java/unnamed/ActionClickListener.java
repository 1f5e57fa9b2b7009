/*
 * A click anywhere on the viewed image flips the viewer's controls between shown and hidden, so a
 * second click undoes the first.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.ImageViewerActivity;

public final class ActionClickListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	public ActionClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.controls.toggleControls();
	}
}
