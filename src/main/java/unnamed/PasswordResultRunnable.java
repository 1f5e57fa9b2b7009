/*
 * Shows the server's message as a short toast on the activity reached through the task's listener.
 * A null or empty message shows nothing.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the password change. */
final class PasswordResultRunnable implements Runnable {
	private PasswordChangeTask task;
	private String message;

	PasswordResultRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		if (message != null && !message.equals(""))
			Toast.makeText(task.listener.layout.activity, message, Toast.LENGTH_SHORT).show();
	}
}
