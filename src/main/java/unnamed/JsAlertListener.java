/*
 * A button listener that dismisses its dialog; the chrome client passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog of a page's alert.
 */
public final class JsAlertListener implements DialogInterface.OnClickListener {

	public JsAlertListener(AlertWebChromeClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
