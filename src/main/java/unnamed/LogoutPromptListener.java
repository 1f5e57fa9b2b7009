/*
 * A click opens a confirm dialog on the owner's activity. Its OK button hands over to
 * LogoutClickListener, which is built with this listener so it can reach the owner. Cancel has a
 * null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3246801.R;

/** The log out option: asks to confirm, then LogoutClickListener logs out. */
final class LogoutPromptListener implements View.OnClickListener {
	final OptionListAdapter owner;

	LogoutPromptListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(owner.activity).setTitle(R.string.confirm_title).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.confirm_button_ok, new LogoutClickListener(this))
				.setNegativeButton(R.string.option_cancel, null).show();
	}
}
