/*
 * Sends a password change from a worker thread. It reads both fields, calls UserPswEdit with them
 * URL-encoded plus the common parameters, and posts the server's status message back through the
 * activity's handler.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3246801.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements java.lang.Runnable {
    final PasswordSubmitListener listener;

    PasswordChangeTask(PasswordSubmitListener st)
    {
        this.listener = st;
    }

    public final void run()
    {
        try {
            String oldPsw = this.listener.oldPasswordField.getText().toString();
            String newPsw = this.listener.newPasswordField.getText().toString();

            ChangePasswordActivity activity = this.listener.layout.activity;
            String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + ServerConfig.extension + "?OldPassWord=" + URLEncoder.encode(oldPsw) + "&NewPassWord=" + URLEncoder.encode(newPsw) + ServerConfig.getCommonParams(activity);
            ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, false, true));
            String message = result.status.message;
            // The message is posted whether or not the change succeeded, so the server's reply is
            // shown in both cases.
            ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordResultRunnable(this, message));
            // On success, the saved password in the "login" preferences is replaced by an empty
            // string and the activity closes.
            if (result.status.success) {
                SharedPreferences.Editor localEditor = this.listener.layout.activity.getSharedPreferences("login", 0).edit();
                localEditor.putString("password", "");
                localEditor.commit();
                this.listener.layout.activity.finish();
            }
        }
        catch (Exception e) {
            // Any exception, including a failed request or parse, goes to PasswordErrorRunnable
            // instead.
            ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordErrorRunnable(this, e));
        }
    }
}
