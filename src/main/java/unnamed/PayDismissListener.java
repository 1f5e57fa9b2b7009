/*
 * Dialog button handler that dismisses the dialog, sets the pay-list activity's result to its
 * action item's uiControl value, and finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;
	
	public PayDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		this.activity.setResult(this.activity.actionItem.uiControl);
		this.activity.finish();
	}
}
