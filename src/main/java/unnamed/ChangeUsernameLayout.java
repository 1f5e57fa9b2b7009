package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context ctx)
    {
        super(ctx);
        this.activity = activity;

        inflate(ctx, 2130903057, this);

        EditText oldUsernameField = (EditText) findViewById(2131361864);
        EditText newUsernameField = (EditText) findViewById(2131361865);

        TextView submitText = (TextView) findViewById(2131361867);

        submitText.setOnClickListener(new UsernameSubmitListener(this, activity, oldUsernameField, newUsernameField));
        activity.titleText.setText(getResources().getString(2131165349));
    }
}
