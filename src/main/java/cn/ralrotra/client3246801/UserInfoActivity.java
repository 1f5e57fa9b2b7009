/*
 * Sets the user center title and replaces the content area with an AccountSettings view built from
 * this activity.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;

import unnamed.AccountSettings;

/** The user center: who is logged in, and logging out or in. */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText(R.string.account_user_info);
		container.removeAllViews();
		container.addView(new AccountSettings(this, this));
	}
}
