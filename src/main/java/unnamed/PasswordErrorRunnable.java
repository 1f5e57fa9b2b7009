/*
 * Posted to the UI thread when the change request throws. It logs the exception under the
 * PasswordChangeTask tag, then shows the network error toast on the activity reached through the
 * task's listener and layout.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.R;

/** Shows that the password change could not reach the server. */
final class PasswordErrorRunnable implements Runnable {
	private PasswordChangeTask task;
	private Exception error;

	PasswordErrorRunnable(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		DebugLog.logError("PasswordChangeTask", "password change failed", error);
		Toast.makeText(task.listener.layout.activity, R.string.error_network_connect_text, Toast.LENGTH_SHORT).show();
	}
}
