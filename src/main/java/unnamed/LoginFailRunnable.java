/*
 * A Runnable that shows the login response's status message as a short toast, using the activity
 * reached through task.owner.loginView.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {

	private PhoneLoginTask task;
	private LoginResponse response;
	
	LoginFailRunnable(PhoneLoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(task.owner.loginView),
				response.status.message, Toast.LENGTH_SHORT)
		.show();
	}
}
