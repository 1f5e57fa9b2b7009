/*
 * Builds the change-username screen. It inflates the layout, hands the old and new username fields
 * to a UsernameSubmitListener on the submit text, and sets the activity's title text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.ChangeUsernameActivity;
import cn.ralrotra.client3246801.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context ctx)
    {
        super(ctx);
        this.activity = activity;

        inflate(ctx, R.layout.change_username, this);

        EditText oldUsernameField = (EditText) findViewById(R.id.old_username);
        EditText newUsernameField = (EditText) findViewById(R.id.new_username);

        TextView submitText = (TextView) findViewById(R.id.username_submit);

        // The fields are passed as views, so the listener sees their contents at the moment of the
        // click, not at layout time.
        submitText.setOnClickListener(new UsernameSubmitListener(this, activity, oldUsernameField, newUsernameField));
        activity.titleText.setText(getResources().getString(R.string.account_change_username));
    }
}
