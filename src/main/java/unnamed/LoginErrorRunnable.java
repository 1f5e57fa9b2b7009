/*
 * Handles an exception from the login request. It logs the exception under LoginTask and shows the
 * network connect error text in an alert on the login layout's activity.
 */
package unnamed;

import cn.ralrotra.client3246801.R;

/** Shows that the login could not reach the server. */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		DebugLog.logError("LoginTask", "login failed", error);
		DialogHelper.showAlert(task.listener.layout.activity,
				task.listener.layout.activity.getString(R.string.error_network_connect_text), null);
	}
}
