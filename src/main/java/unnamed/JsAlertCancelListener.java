/*
 * Dismisses the dialog it belongs to when clicked, whichever button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The OK of the page's alert: only closes it.
 */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
	private FileChooserChromeClient owner;

	JsAlertCancelListener(FileChooserChromeClient owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
