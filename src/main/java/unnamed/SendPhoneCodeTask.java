/*
 * Sends the login-code request from a worker thread. It posts a SendPhoneCodeResultRunnable to the
 * login view's handler when the server reports failure or the request throws. A successful status
 * posts nothing.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopLoginView;

final class SendPhoneCodeTask implements Runnable {

	final SendCodeClickListener owner;
	
	SendPhoneCodeTask(SendCodeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(owner.loginView);
			String phone = WeShopLoginView.getPhoneField(owner.loginView).getText().toString();
			// The phone text goes into the query encoded. The common params are appended
			// last.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode."
					+ ServerConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + ServerConfig.getCommonParams(activity);
			// The reply's StatusInfo child is parsed into an ActionInfo, whose success flag
			// decides whether a message is shown.
			ActionInfo info = new ActionInfo(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
			if (!info.success) {
				WeShopLoginView.getHandler(owner.loginView).post(new SendPhoneCodeResultRunnable(this, info));
			} 
		} catch (Exception localException) {
			localException.printStackTrace();
			// Any exception, whether from the request or the encoding, becomes a network error
			// message shown the same way as a server failure.
			ActionInfo info = new ActionInfo();
			info.message = WeShopLoginView.getActivity(owner.loginView).getString(R.string.error_network_connect_text);
			WeShopLoginView.getHandler(owner.loginView).post(new SendPhoneCodeResultRunnable(this, info));
		}
	}
}
