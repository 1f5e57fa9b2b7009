/*
 * Runs on the coupon activity's handler after a failed coupon draw: it closes the progress dialog,
 * then shows the server's status message from the response as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawTask owner;
	private CouponDrawResponse response;
	
	CouponDrawFailureRunnable(final CouponDrawTask owner,final CouponDrawResponse response)
	{
		this.owner = owner;
		this.response = response;
	}

	public final void run() {
		MyCouponActivity.getProgressDialog(this.owner.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(this.owner.activity), this.response.status.message, 
				Toast.LENGTH_SHORT).show();
	}
}
