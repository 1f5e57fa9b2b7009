/*
 * Posted after a successful coupon draw: it closes the progress dialog, then hands the response's
 * data to the activity so the draw result is shown.
 */
package unnamed;

import cn.ralrotra.client3246801.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawTask owner;
	private CouponDrawResponse response;
	
	CouponDrawSuccessRunnable(final CouponDrawTask owner,final CouponDrawResponse response)
	{
		this.owner = owner;
		this.response = response;
		
	}
	
	public final void run() {
		MyCouponActivity.getProgressDialog(this.owner.activity).dismiss();
		MyCouponActivity.showDrawResult(this.owner.activity, response.data);
	}
}
