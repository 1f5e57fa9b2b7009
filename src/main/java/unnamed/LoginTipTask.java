/*
 * Shows the login-needed tip as a short toast on the given activity. The background step does
 * nothing, so the toast appears on the UI thread right after execute() is called.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;

/** For a visitor who is not logged in: tells him that commenting needs a login. */
public final class LoginTipTask extends AsyncTask<Void, Void, Void> {
	private BaseActivity activity;

	public LoginTipTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Toast.makeText(activity, R.string.weshop_detail_login_tip, Toast.LENGTH_SHORT).show();
	}
}
