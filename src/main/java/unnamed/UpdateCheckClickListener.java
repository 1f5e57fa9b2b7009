/*
 * Shows the option screen's progress dialog, then runs UpdateCheckTask on a new thread; the result
 * runnables of that task close the dialog again.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.OptionListActivity;

/** The update option: shows the progress dialog and checks for an update off the UI thread. */
final class UpdateCheckClickListener implements View.OnClickListener {
	/**
	 * Read by UpdateCheckTask and its runnables, through owner chains, to reach the activity.
	 */
	final OptionListAdapter owner;

	UpdateCheckClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		OptionListActivity.getProgressDialog(owner.activity).show();
		new Thread(new UpdateCheckTask(this)).start();
	}
}
