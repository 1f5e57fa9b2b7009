package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client3246801.MyCouponActivity;
import cn.ralrotra.client3246801.R;

import java.net.URLEncoder;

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
			
			// couponKey goes into the query URL-encoded, followed by the common params.
			String url = ServerConfig.getServerUrl(context, "") 
					+ "/weshop/coupon/WsDrawCoupon.json?"
					+ "key=" + URLEncoder.encode(couponKey, "UTF-8")
					+ ServerConfig.getCommonParams(context);
			CouponDrawResponse response = new CouponDrawResponse(HttpClient.request(context, url, 0, true, false));
			// Both outcomes are posted to the handler, and the progress dialog is dismissed only
			// by those runnables or, on an exception, by the one posted below.
			if (response.status.success) {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this,response));
			} else {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this,response));
			}		
		} catch (Exception e) {
			e.printStackTrace();
			MyCouponActivity.getHandler(this.activity).post(() -> {
				MyCouponActivity.getProgressDialog(this.activity).dismiss();
				Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.error_network_connect_text, Toast.LENGTH_SHORT).show();
			});
		}

	}
}
