/*
 * Dismisses the quit dialog on a press and does nothing else, so the app keeps running.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The "no" of the quit question: only closes it.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlModeTouchListener owner;

	ExitCancelListener(HtmlModeTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
