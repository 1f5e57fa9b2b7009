package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.ActionView;

/**
 * Handles the action dialog. Rows are the actions first, then an optional retry row, and the last
 * row finishes the activity.
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private StatusInfo info;
	private CharSequence[] items;

	public ActionDialogClickListener(ActionView actionView, StatusInfo info,
			CharSequence[] items) {
		this.actionView = actionView;
		this.info = info;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		// Example: with 3 actions and retry shown, rows 0 to 2 open actions, row 3 reloads, and
		// row items.length - 1 finishes.
		if (which < this.info.actions.size()) {
			DialogHelper.openAction(ActionView.getActivity(this.actionView),
					this.info.actions.get(which), null);
		} else if ((which == this.info.actions.size()) && (!this.info.noReload)) {
			// entry right after the actions: load again
			ActionView.getLoadingDialog(this.actionView).show();
			new Thread(ActionView.getLoadRunnable(this.actionView)).start();
		} else if (which == -1 + this.items.length) {
			// With noReload set, the row right after the actions falls through to this check.
			ActionView.getActivity(this.actionView).finish();
		}
	}
}
