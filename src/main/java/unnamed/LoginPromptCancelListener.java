/*
 * An empty click handler: the dialog button's own automatic dismissal closes the dialog, and
 * nothing else happens.
 */
package unnamed;

import android.content.DialogInterface;

/** Neither logs in nor registers; the dialog closes itself. */
final class LoginPromptCancelListener implements DialogInterface.OnClickListener {

	LoginPromptCancelListener(AccountDialogClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
