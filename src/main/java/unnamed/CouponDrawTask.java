package unnamed;

import android.content.Context;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * 优惠券提取任务
 */
public final class CouponDrawTask implements Runnable {
	private String couponKey;
	final MyCouponActivity activity;
	
	public CouponDrawTask(MyCouponActivity activity, String couponKey) {
		this.activity = activity;
		this.couponKey = couponKey;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String couponKey = this.couponKey;
			
			// couponKey goes into the query exactly as given, followed by the common params.
			String url = ServerConfig.getServerUrl(context, "") 
					+ "/weshop/coupon/WsDrawCoupon.json?"
					+ "key=" + couponKey					
					+ ServerConfig.getCommonParams(context);
			CouponDrawResponse response = new CouponDrawResponse(HttpClient.request(context, url, 0, true, false));
			// Both outcomes are posted to the handler. An exception posts nothing, and the
			// progress dialog is dismissed only by those runnables.
			if (response.status.success) {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this,response));
			} else {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this,response));
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
