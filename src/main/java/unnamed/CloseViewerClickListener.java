/*
 * Holds the image viewer activity it was built with and finishes it from onClick.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.ImageViewerActivity;

public final class CloseViewerClickListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	public CloseViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Closes the image viewer on every click.
		activity.finish();
	}
}
