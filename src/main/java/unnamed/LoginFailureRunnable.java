/*
 * Shows the server's status message in an alert on the login activity, and passes the whole status
 * along to DialogHelper.
 */
package unnamed;

/** Shows why the login failed; the login screen stays open. */
final class LoginFailureRunnable implements Runnable {
	private LoginTask task;
	private LoginResult result;

	LoginFailureRunnable(LoginTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		DialogHelper.showAlert(task.listener.layout.activity, result.status.message, result.status);
	}
}
