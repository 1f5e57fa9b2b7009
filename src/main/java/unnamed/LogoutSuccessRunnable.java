package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3246801.OptionListActivity;
import cn.ralrotra.client3246801.R;

/**
 * Runs on the handler after a successful logout: it clears the login, returns a result and
 * closes the screen.
 */
final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask owner;
	
	LogoutSuccessRunnable(final LogoutTask owner)
	{this.owner = owner;}
	@Override
	public void run() {
		//forget the login, in memory and stored
		ServerConfig.loginString = "";
		this.owner.owner.owner.owner.activity.getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		
		//set user info
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", this.owner.owner.owner.owner.activity.fromUserInfo);
		// The caller receives result code 10099 together with the "isFromUserInfo" flag.
		this.owner.owner.owner.owner.activity.setResult(10099, intent);
		//popup message
		Toast.makeText(this.owner.owner.owner.owner.activity, this.owner.owner.owner.owner.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
		this.owner.owner.owner.owner.activity.finish();
		OptionListActivity.getProgressDialog(this.owner.owner.owner.owner.activity).dismiss();	
	}
	
}
