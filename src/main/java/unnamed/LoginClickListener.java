/*
 * On click, reads and trims the username and password. If both are non-empty, it runs a LoginTask
 * on a new thread, which keeps the network request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3246801.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginLayout layout;
    private EditText usernameField, passwordField;

    LoginClickListener(LoginLayout lv, LoginActivity activity, EditText username, EditText password)
    {
        this.layout = lv;
        this.usernameField = username;
        this.passwordField = password;
    }

    public final void onClick(View v)
    {
        String username = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();

        // Empty input returns without any message, so the click simply does nothing.
        if ((username == null) || (password == null) || (username.equals("")) || (password.equals("")))
        {
            return;
        }
        new Thread(new LoginTask(this, username, password)).start();

    }
}
