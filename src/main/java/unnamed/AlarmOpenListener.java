/*
 * Opens a pushed message from the AlarmAlert dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.AlarmAlert;

/**
 * Opens the content of the pushed message, then closes the message dialog.
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;
	private PushMessage message;

	public AlarmOpenListener(AlarmAlert activity, PushMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The bare ActionItem carries only the message's type and id; every other field keeps its
		// default.
		ActionItem item = new ActionItem();
		item.actionType = message.zhuiType;
		item.actionId = message.zhuiId;
		DialogHelper.openAction(activity, item, null);
		// Finishing comes after openAction, so the activity is still alive when the action is
		// started from it.
		activity.finish();
	}
}
