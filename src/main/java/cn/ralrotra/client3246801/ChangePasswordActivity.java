/*
 * Hosts the password-change screen: onCreate fills BaseActivity's container with a
 * ChangePasswordLayout. The handler is exposed through a static getter for that layout's use.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity {
	/**
	 * Created while the activity is being built on the main thread, so it posts to the main
	 * looper.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		container.removeAllViews();
		container.addView(new ChangePasswordLayout(this,this));
	}
}
