package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopLoginView;

public final class LoginClickListener2 implements View.OnClickListener {

	final WeShopLoginView loginView;
	
	public LoginClickListener2(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	@Override
	public final void onClick(View paramView) {
		// Hides the keyboard of d's window before the login runs on a background thread.
		WeShopLoginView.e(this.loginView).hideSoftInputFromWindow(WeShopLoginView.d(this.loginView).getWindowToken(), 0);
		new Thread(new LoginTask2(this)).start();
	}
}
