package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.LoginActivity;

public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;

    public LoginLayout(LoginActivity activity, Context ctx)
    {
        super(ctx);
        this.activity = activity;

        inflate(ctx, 2130903105, this);
        EditText usernameField = (EditText) findViewById(2131361929);
        EditText passwordField = (EditText) findViewById(2131362063);
        TextView submitText = (TextView) findViewById(2131362064);
        submitText.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        activity.titleText.setText(getResources().getString(2131165356));
    }
}
