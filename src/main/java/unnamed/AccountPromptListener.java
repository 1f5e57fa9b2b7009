/*
 * Asks for confirmation before the account option goes on. A non-empty ServerConfig.loginString
 * gives the account prompt, and an empty one the login prompt. Confirming hands this listener, and
 * through it the owner's activity, to ManageAccountClickListener; cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3246801.R;

/**
 * The account option: offers the account menu, or to log in there when nobody is logged in;
 * ManageAccountClickListener opens it.
 */
final class AccountPromptListener implements View.OnClickListener {
	final OptionListAdapter owner;

	AccountPromptListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(owner.activity).setTitle(R.string.confirm_title)
				.setMessage(!ServerConfig.loginString.equals("") ? R.string.account_prompt : R.string.login_prompt)
				.setPositiveButton(R.string.confirm_button_ok, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.option_cancel, null).show();
	}
}
