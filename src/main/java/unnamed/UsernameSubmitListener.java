/*
 * Reads the old and new names from two fields, builds the UserNameEdit request URL and sends it on
 * a new thread started by the click. The answer is parsed as an ApiResult and handed back to the
 * UI through the activity's handler, where a toast shows the status message. A success also stores
 * the new name in the login preferences and finishes the activity. Any exception becomes a network
 * error toast.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.ralrotra.client3246801.ChangeUsernameActivity;
import cn.ralrotra.client3246801.R;

import java.net.URLEncoder;

/**
 * Sends the new user name off the UI thread; the answer is shown, and on success the stored user
 * name follows and the screen closes.
 */
final class UsernameSubmitListener implements View.OnClickListener, Runnable {
	private ChangeUsernameActivity activity;
	private EditText oldNameField;
	private EditText newNameField;

	UsernameSubmitListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText oldName,
			EditText newName) {
		this.activity = activity;
		this.oldNameField = oldName;
		this.newNameField = newName;
	}

	public final void onClick(View v) {
		new Thread(this).start();
	}

	public final void run() {
		// Trimmed once and captured, so the name stored on success is exactly the one that was
		// sent.
		final String newName = newNameField.getText().toString().trim();
		try {
			// Both names are URL-encoded as UTF-8, so spaces and non-ASCII characters survive; the
			// common parameters add appid and loginstr after them.
			String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + ServerConfig.extension
					+ "?OldUserName=" + URLEncoder.encode(oldNameField.getText().toString().trim(), "UTF-8")
					+ "&NewUserName=" + URLEncoder.encode(newName, "UTF-8") + ServerConfig.getCommonParams(activity);
			final ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, false, true));
			ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
				public void run() {
					Toast.makeText(activity, result.status.message, Toast.LENGTH_SHORT).show();
					if (result.status.success) {
						activity.getSharedPreferences("login", 0).edit().putString("username", newName).commit();
						activity.finish();
					}
				}
			});
		} catch (Exception e) {
			ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
				public void run() {
					Toast.makeText(activity, R.string.error_network_connect_text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
