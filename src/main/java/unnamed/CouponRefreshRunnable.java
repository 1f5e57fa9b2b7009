package unnamed;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * 刷新优惠券
 */
public final class CouponRefreshRunnable implements Runnable {
	/**
	 * Same body as CouponReloadRunnable: it reloads the list that the activity shows.
	 */
	private MyCouponActivity activity;
	
	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		MyCouponActivity.reloadCoupons(this.activity);
	}
}
