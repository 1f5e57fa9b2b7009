/*
 * Posted when the update request threw: it closes the progress dialog, logs the exception through
 * DebugLog.logError and shows the generic network error alert.
 */
package unnamed;

import cn.ralrotra.client3246801.OptionListActivity;
import cn.ralrotra.client3246801.R;

/** Shows the network error when the update check could not be made. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask owner;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		OptionListActivity activity = owner.owner.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		DebugLog.logError("UpdateCheck", "update check failed", error);
		// No ActionInfo is passed, because there is no server status to show.
		DialogHelper.showAlert(activity, activity.getString(R.string.error_network_connect_text), null);
	}
}
