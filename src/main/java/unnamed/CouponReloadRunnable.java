package unnamed;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * 重新加载优惠券
 */
public final class CouponReloadRunnable implements Runnable {
	/**
	 * Delegates straight to the activity's reload of its list on whatever thread runs it.
	 */
	private MyCouponActivity activity;
	
	public CouponReloadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		MyCouponActivity.reloadCoupons(this.activity);
	}
}
