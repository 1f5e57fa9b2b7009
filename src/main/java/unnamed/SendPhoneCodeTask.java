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
			// The phone text goes into the query as typed. The common params are appended
			// last.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode."
					+ ServerConfig.extension + "?phone=" + str + ServerConfig.getCommonParams(activity);
			ActionInfo info = new ActionInfo(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
			// Only a failed status is posted back. Success shows nothing here.
			if (!info.success) {
				WeShopLoginView.c(owner.loginView).post(new SendPhoneCodeResultRunnable(this, info));
			} 
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
