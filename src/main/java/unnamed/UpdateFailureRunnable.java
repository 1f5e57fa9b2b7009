/*
 * Runs when the server answered but reported failure: it closes the progress dialog and shows
 * response.status.message, passing the status itself to DialogHelper.showAlert.
 */
package unnamed;

import cn.ralrotra.client3246801.OptionListActivity;

/** Shows the server's message when the update check failed. */
final class UpdateFailureRunnable implements Runnable {
	private UpdateCheckTask owner;
	private UpdateResponse response;

	UpdateFailureRunnable(UpdateCheckTask owner, UpdateResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		OptionListActivity activity = owner.owner.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		DialogHelper.showAlert(activity, response.status.message, response.status);
	}
}
