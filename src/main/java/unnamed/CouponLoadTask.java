/*
 * Fetches the user's coupon list on a background thread and stores it in the activity as the
 * available coupons. On a successful status, a list with at least one coupon posts
 * CouponListShowRunnable to the activity's handler, and a null or empty list posts
 * CouponEmptyRunnable.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * 优惠券加载任务
 */
public final class CouponLoadTask implements Runnable {
	final MyCouponActivity activity;
	
	public CouponLoadTask(MyCouponActivity activity)
	{
		this.activity = activity;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2"			
					+ ServerConfig.getCommonParams(context);
			CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			// On a failed status or an exception nothing is stored or posted, so the views keep
			// their current state.
			if (response.status.success) {
				MyCouponActivity.setAvailableCoupons(this.activity, response.coupons);
				if (MyCouponActivity.getAvailableCoupons(this.activity) != null && MyCouponActivity.getAvailableCoupons(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(new CouponListShowRunnable(this));
				} else {			
					MyCouponActivity.getHandler(this.activity).post(new CouponEmptyRunnable(this));
				}				
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
