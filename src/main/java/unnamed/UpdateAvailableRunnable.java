/*
 * Runs on the UI thread with the result of an update check: it closes the progress dialog and
 * shows the message with a download button and a cancel button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3246801.OptionListActivity;
import cn.ralrotra.client3246801.R;

/** Shows the versions, with a button that opens the download address. */
final class UpdateAvailableRunnable implements Runnable {
	private UpdateCheckTask owner;
	private String message;
	private String address;

	UpdateAvailableRunnable(UpdateCheckTask owner, String message, String address) {
		this.owner = owner;
		this.message = message;
		this.address = address;
	}

	@Override
	public void run() {
		// Reached through the task, its click listener and the option adapter; it is final so the
		// button's listener can use it.
		final OptionListActivity activity = owner.owner.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity).setTitle(R.string.update_title).setMessage(message)
				.setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Download opens the address with ACTION_VIEW and leaves the handling to
						// whatever app takes the URI; cancel only closes the dialog.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
					}
				}).setNegativeButton(R.string.option_cancel, null).show();
	}
}
