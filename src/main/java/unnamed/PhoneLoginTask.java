/*
 * Reads the phone and the code and sends them to the phone login endpoint. It then posts the
 * success runnable or the failure runnable to the login view's handler, depending on
 * status.success.
 */
package unnamed;

import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopLoginView;

/**
 * Logs in with phone and code from the view's phone and code fields, off the UI thread.
 */
final class PhoneLoginTask implements Runnable {

	final PhoneLoginClickListener owner;
	
	PhoneLoginTask(PhoneLoginClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(owner.loginView);
			String phone = WeShopLoginView.getPhoneField(owner.loginView).getText().toString();
			String code = WeShopLoginView.getCodeField(owner.loginView).getText().toString();
			// Phone and code are URL-encoded as UTF-8, so a plus sign in the phone becomes %2B
			// rather than being read as a space. The common parameters are appended after them.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone."
					+ ServerConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + ServerConfig.getCommonParams(activity);
			// The request is made synchronously on this thread, and its answer is parsed into a
			// LoginResponse.
			LoginResponse loginData = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
			if (loginData.status.success) {
				// The login and the phone's user are kept and stored, as the password login does, before the
				// success runnable runs.
				ServerConfig.loginString = loginData.loginString;
				activity.getSharedPreferences("login", 0).edit().putString("loginstr", loginData.loginString)
						.putString("username", phone).commit();
				// Views are touched only through the login view's handler, since run() is not on
				// the UI thread.
				WeShopLoginView.getHandler(owner.loginView).post(new LoginSuccessRunnable(this, loginData));
			} else {
				WeShopLoginView.getHandler(owner.loginView).post(new LoginFailRunnable(this, loginData));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopLoginView.getHandler(owner.loginView).post(new Runnable() {
				public void run() {
					Toast.makeText(WeShopLoginView.getActivity(owner.loginView), R.string.error_network_connect_text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
