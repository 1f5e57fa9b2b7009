/*
 * Builds the account-management screen. It inflates the shared list layout, fills it with four
 * text rows, routes taps to ManageAccountItemClickListener and sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.ManageAccountActivity;
import cn.ralrotra.client3246801.R;

public final class ManageAccountLayout extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity act, Context ctx)
    {
        super(ctx);
        this.activity = act;
        inflate(ctx, R.layout.list_screen, this);

        // The list view is stored on the activity itself, not on this layout.
        this.activity.listView = ((ListView)findViewById(R.id.list_view));
        this.activity.listView.setDividerHeight(1);
        // ManageAccountItemClickListener switches on this exact row order by position, so the two
        // must change together.
        this.activity.listView.setAdapter(new ArrayAdapter<String>(this.activity, android.R.layout.simple_list_item_1, new String[] {
                act.getString(R.string.account_change_username),
                act.getString(R.string.account_change_password_row),
                act.getString(R.string.account_switch_login),
                act.getString(R.string.account_user_info)
        }));
        this.activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, act));

        this.activity.titleText.setText(getResources().getString(R.string.account_manage_title));
    }
}
