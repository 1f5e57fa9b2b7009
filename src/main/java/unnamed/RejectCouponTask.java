/*
 * Asks the server to reject one coupon by its log id and reports back through the activity's
 * handler: success sends message code 1, which CouponHandler treats as a reload request, and any
 * failure posts an alert instead.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3246801.MyCouponActivity;

public final class RejectCouponTask implements Runnable {

	private MyCouponActivity activity;
	private int logId;

	public RejectCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}

	@Override
	public void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
            String url = ServerConfig.getServerUrl(
                    context, "") + "/weshop/coupon/WsRejectCoupon.json?logId="
                    + logId + ServerConfig.getCommonParams(context);
            // Only the StatusInfo child of the reply is read; its success flag and message drive
            // the two branches below.
            ActionInfo info = new ActionInfo(HttpClient.request(context, url, 0,
                    true, false).getChild("StatusInfo"));

            // An unsuccessful status or a thrown exception triggers no reload; the user is told
            // the server's message or the general error message.
            if (info.success) {
                Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            } else {
                // The alert is posted to the handler's thread instead of being built on the thread
                // running this task.
                MyCouponActivity.getHandler(activity).post(() -> DialogHelper.showAlert(activity, info.message, info));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyCouponActivity.getHandler(activity).post(() -> DialogHelper.showAlert(activity, null, null));
        }
    }
}
