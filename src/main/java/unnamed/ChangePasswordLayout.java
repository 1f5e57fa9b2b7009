/*
 * Builds the change-password screen. It inflates the layout into this RelativeLayout, wires the
 * submit text to a PasswordSubmitListener holding both password fields, and sets the activity's
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.ChangePasswordActivity;
import cn.ralrotra.client3246801.R;

public final class ChangePasswordLayout extends RelativeLayout
{
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context ctx)
    {
        super(ctx);
        this.activity = activity;

        inflate(ctx, R.layout.change_password, this);

        EditText oldPasswordField = (EditText) findViewById(R.id.old_password);
        EditText newPasswordField = (EditText) findViewById(R.id.new_password);
        ((TextView) findViewById(R.id.password_submit)).setOnClickListener(new PasswordSubmitListener(this, activity, oldPasswordField, newPasswordField));
        activity.titleText.setText(getResources().getString(R.string.account_change_password));
    }
}
