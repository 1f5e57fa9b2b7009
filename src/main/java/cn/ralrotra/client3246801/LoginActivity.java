/*
 * Shows LoginLayout in place of the base screen's content; the handler is exposed to helpers
 * through getHandler.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/** Log in with user name and password. */
public class LoginActivity extends BaseActivity {
	/**
	 * Created when the activity is constructed, so its posts run on the main thread.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops whatever views the base onCreate added from the launch extras.
		container.removeAllViews();
		container.addView(new LoginLayout(this, this));
	}
}
