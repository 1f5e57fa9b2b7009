/*
 * Builds the login screen. It inflates the layout, gives the username and password fields to a
 * LoginClickListener on the submit text, and sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.LoginActivity;
import cn.ralrotra.client3246801.R;

public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;

    public LoginLayout(LoginActivity activity, Context ctx)
    {
        super(ctx);
        this.activity = activity;

        inflate(ctx, R.layout.login, this);
        EditText usernameField = (EditText) findViewById(R.id.login_username);
        EditText passwordField = (EditText) findViewById(R.id.login_password);
        TextView submitText = (TextView) findViewById(R.id.login_submit);
        // The listener holds this layout so that LoginTask can later reach the activity through
        // layout.activity.
        submitText.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        activity.titleText.setText(getResources().getString(R.string.account_login_title));
    }
}
