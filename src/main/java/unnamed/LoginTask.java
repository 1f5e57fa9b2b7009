/*
 * Runs the login request off the UI thread. It builds the UserLogin URL from the server address,
 * the URL-encoded username and password, and the common parameters, then parses the reply into a
 * LoginResult. On success it saves the session and closes the activity; otherwise it posts a
 * failure to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client3246801.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
    final LoginClickListener listener;
    private String username;
    private String password;

    LoginTask(LoginClickListener loginClickListener, String username, String password)
    {
        this.listener = loginClickListener;
        this.username = username;
        this.password = password;
    }

    public final void run()
    {
        try
        {
            LoginActivity activity = this.listener.layout.activity;
            String uname = this.username;
            String pass = this.password;
            String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserLogin." + ServerConfig.extension + "?u=" + URLEncoder.encode(uname) + "&p=" + URLEncoder.encode(pass) + ServerConfig.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
            if (result.status.success)
            {
                // The login string is kept in ServerConfig for this process and in the "login"
                // preferences along with the username. The stored password is set to an empty
                // string.
                ServerConfig.loginString = result.loginString;
                SharedPreferences.Editor localEditor = this.listener.layout.activity.getSharedPreferences("login", 0).edit();
                localEditor.putString("loginstr", result.loginString);
                localEditor.putString("username", this.username);
                localEditor.putString("password", "");
                localEditor.commit();
                this.listener.layout.activity.setResult(Activity.RESULT_OK);
                this.listener.layout.activity.finish();
            }
            else
            {
                // Failures and exceptions are reported through the activity's handler, so those
                // runnables run on the handler's thread rather than this worker thread.
                LoginActivity.getHandler(this.listener.layout.activity).post(new LoginFailureRunnable(this, result));
            }
        }
        catch (Exception e)
        {
            LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorRunnable(this, e));
        }
    }
}
