/*
 * The negative answer of the logout dialog does nothing, so the login stays. The constructor keeps
 * nothing of its owner.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the login; the dialog closes itself. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {

	LogoutCancelListener(AccountDialogClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
