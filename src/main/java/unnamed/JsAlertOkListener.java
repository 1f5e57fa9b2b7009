/*
 * Dismisses the dialog on click; the ContentChromeClient argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the page's alert. */
public final class JsAlertOkListener implements DialogInterface.OnClickListener {

	public JsAlertOkListener(ContentChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
