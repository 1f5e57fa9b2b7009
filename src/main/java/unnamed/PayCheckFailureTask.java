/*
 * Posted when a payment check finds no payment. It toasts the not-received text on the activity of
 * the check task's own owner.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.R;

/** Tells that the server has no payment for the order yet. */
final class PayCheckFailureTask implements Runnable {
	private PayCheckTask owner;

	PayCheckFailureTask(PayCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(this.owner.owner.activity, R.string.weshop_pay_not_received, Toast.LENGTH_SHORT).show();
	}
}
