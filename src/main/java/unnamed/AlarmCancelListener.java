/*
 * A dialog button of AlarmAlert whose click only finishes that activity, leaving the pushed
 * message unopened.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.AlarmAlert;

/**
 * Closes the message dialog.
 */
public final class AlarmCancelListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;

	public AlarmCancelListener(AlarmAlert activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
