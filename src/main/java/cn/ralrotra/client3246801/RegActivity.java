/*
 * Registration screen: it reuses the login layout for its name and password fields, and on submit
 * sends both to the server's UserReg page on a worker thread. The server's status message is
 * toasted back on the main thread through handler, and the screen finishes only when the status
 * reports success.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.ApiResult;
import unnamed.HttpClient;
import unnamed.ServerConfig;

/**
 * Registration: a new user name and password; on success the screen closes and the user can log
 * in.
 */
public class RegActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created along with the activity on the main thread, so the runnables posted to it run there
	 * and may touch views.
	 */
	private Handler handler = new Handler();
	private EditText usernameField;
	private EditText passwordField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText(R.string.account_register_title);
		container.removeAllViews();
		View form = View.inflate(this, R.layout.login, container);
		usernameField = (EditText) form.findViewById(R.id.login_username);
		passwordField = (EditText) form.findViewById(R.id.login_password);
		form.findViewById(R.id.login_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final String username = usernameField.getText().toString().trim();
		final String password = passwordField.getText().toString().trim();
		// An empty field after trimming ends the click with no message and no request.
		if (username.equals("") || password.equals(""))
			return;
		new Thread(new Runnable() {
			public void run() {
				String message;
				boolean success = false;
				try {
					// Each value is URL-encoded as UTF-8, so a name such as "a b" travels as
					// "a+b".
					String url = ServerConfig.getServerUrl(RegActivity.this, "") + "/passport/UserReg."
							+ ServerConfig.extension + "?u=" + URLEncoder.encode(username, "UTF-8") + "&p="
							+ URLEncoder.encode(password, "UTF-8") + ServerConfig.getCommonParams(RegActivity.this);
					ApiResult result = new ApiResult(HttpClient.request(RegActivity.this, url, 0, false, true));
					message = result.status.message;
					success = result.status.success;
				} catch (Exception e) {
					// Any failure, from encoding through the request to parsing the answer, shows
					// the network error text and leaves success false.
					message = getString(R.string.error_network_connect_text);
				}
				final String shown = message;
				final boolean done = success;
				handler.post(new Runnable() {
					public void run() {
						Toast.makeText(RegActivity.this, shown, Toast.LENGTH_SHORT).show();
						if (done)
							finish();
					}
				});
			}
		}).start();
	}
}
