/*
 * Asks the server to accept one coupon, identified by its log id, and on a successful status sends
 * message code 1 to the activity's handler; CouponHandler treats that code as a request to reload
 * the coupon list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3246801.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {

	private MyCouponActivity activity;
	private int logId;

	public AcceptCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}

	@Override
	public void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
            String url = ServerConfig.getServerUrl(
                    context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId="
                    + logId + ServerConfig.getCommonParams(context);

            // Only the reply's StatusInfo child decides success; any exception, such as a network
            // failure or a missing child, is just printed, so the user sees no change.
            ActionInfo info = new ActionInfo(HttpClient.request(context, url, 0,
                    true, false).getChild("StatusInfo"));

            if (info.success) {
                Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
