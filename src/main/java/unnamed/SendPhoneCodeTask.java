package unnamed;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopLoginView;

/**
 * Network call, so it runs on its own thread.
 */
final class SendPhoneCodeTask implements Runnable {

	final SendCodeClickListener owner;
	
	SendPhoneCodeTask(SendCodeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.b(owner.loginView);
			String str = WeShopLoginView.a(owner.loginView).getText().toString();
			// The phone text goes into the query as typed. ServerConfig.a(activity) is appended
			// last.
			String url = ServerConfig.a(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode."
					+ ServerConfig.b + "?phone=" + str + ServerConfig.a(activity);
			ActionInfo info = new ActionInfo(HttpClient.a(activity, url, 0, true, false).e("StatusInfo"));
			// Only a failed status is posted back. Success shows nothing here.
			if (!info.a) {
				WeShopLoginView.c(owner.loginView).post(new SendPhoneCodeResultRunnable(this, info));
			} 
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
