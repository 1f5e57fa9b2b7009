/*
 * Closes the prompt first, then hands the task's activity to PayPluginLauncher.install.
 */
package unnamed;

import android.content.DialogInterface;

/** Installs the payment plugin. */
final class PluginConfirmListener implements DialogInterface.OnClickListener {
	private PayRequestTask task;

	PluginConfirmListener(PayRequestTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PayPluginLauncher.install(this.task.activity);
	}
}
