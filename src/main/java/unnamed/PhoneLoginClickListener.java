/*
 * Set on the phone login button. Each click starts a new PhoneLoginTask thread, which reaches the
 * login view's fields and handler through this listener's loginView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {

	final WeShopLoginView loginView;
	
	public PhoneLoginClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	@Override
	public final void onClick(View v) {
		// Hides the keyboard of the code field's window before the login runs on a background thread.
		WeShopLoginView.getInputManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeField(this.loginView).getWindowToken(), 0);
		new Thread(new PhoneLoginTask(this)).start();
	}
}
