/*
 * Gallery whose next and previous steps both go through step, which posts the move to the view's
 * UI thread before it reads or changes the selection.
 */
package cn.ralrotra.client3246801.component;

import android.content.Context;
import android.widget.Gallery;

/** A gallery that can be stepped from any thread. */
public class AutoGallery extends Gallery {

	public AutoGallery(Context ctx) {
		super(ctx);
	}

	/** Steps to the next picture. */
	public void showNext() {
		step(1);
	}

	/** Steps to the previous picture. */
	public void showPrevious() {
		step(-1);
	}

	private void step(final int delta) {
		post(new Runnable() {
			public void run() {
				int position = getSelectedItemPosition() + delta;
				// Steps past either end are dropped rather than wrapped: showPrevious at position
				// 0 leaves the selection at 0.
				if (position >= 0 && position < getCount())
					setSelection(position, true);
			}
		});
	}
}
