/*
 * A click toggles the menu bar, then starts either the login screen or the user info screen,
 * depending on the stored login string. The same extra is sent either way.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.LoginActivity;
import cn.ralrotra.client3246801.UserInfoActivity;

final class MenuUserCenterClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuUserCenterClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	/** Closes the menu and opens the user center, or the login when nobody is logged in. */
	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		// An empty ServerConfig.loginString picks LoginActivity, and any other value picks
		// UserInfoActivity.
		Intent intent = new Intent(this.adapter.activity,
				ServerConfig.loginString.equals("") ? LoginActivity.class : UserInfoActivity.class);
		intent.putExtra("isExtends", true);
		this.adapter.activity.startActivity(intent);
	}
}
