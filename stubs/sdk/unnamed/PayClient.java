package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the payment SDK's client (a billing service, not rebuilt): it takes the order,
 * and a moment later answers the handler with resultStatus={6001}, not paid. Only a test's own
 * call to answerNextPay sets another answer, for the next payment alone.
 */
public final class PayClient {
	private static String nextStatus = "6001";

	/** For tests: the status the next payment answers with (9000 = paid). */
	public static synchronized void answerNextPay(String status) {
		nextStatus = status;
	}

	public boolean pay(String orderInfo, Handler callback, int what, Activity activity) {
		String status;
		synchronized (PayClient.class) {
			status = nextStatus;
			nextStatus = "6001";
		}
		callback.sendMessageDelayed(callback.obtainMessage(what, "resultStatus={" + status + "};memo={};result={"
				+ orderInfo + "}"), 1000);
		return true;
	}
}
