/*
 * Replaces the base screen's content with ManageAccountLayout, which is given this activity.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account menu: change user name or password, log in, user info. */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Removes the views the base onCreate may have added for the launch extras.
		container.removeAllViews();
		container.addView(new ManageAccountLayout(this, this));
	}
}
