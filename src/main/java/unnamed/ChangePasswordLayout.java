package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context ctx)
    {
        super(ctx);
        this.activity = activity;

        inflate(ctx, 2130903063, this);

        EditText oldPasswordField = (EditText) findViewById(2131361880);
        EditText newPasswordField = (EditText) findViewById(2131361881);
        ((TextView) findViewById(2131361882)).setOnClickListener(new PasswordSubmitListener(this, activity, oldPasswordField, newPasswordField));
        activity.titleText.setText(getResources().getString(2131165350));
    }
}
