/*
 * Starts the activity matching the tapped row of the account-management list, always with the
 * isExtends extra set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3246801.ChangePasswordActivity;
import cn.ralrotra.client3246801.ChangeUsernameActivity;
import cn.ralrotra.client3246801.LoginActivity;
import cn.ralrotra.client3246801.ManageAccountActivity;
import cn.ralrotra.client3246801.UserInfoActivity;

final class ManageAccountItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    private ManageAccountLayout layout;

    ManageAccountItemClickListener(ManageAccountLayout paramManageAccountLayout, ManageAccountActivity paramManageAccountActivity) {
        this.layout = paramManageAccountLayout;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent localIntent = new Intent();
        // Positions follow the row order built in ManageAccountLayout: 0 change username, 1 change
        // password, 2 switch login (LoginActivity), 3 user info. Reordering those rows means
        // changing these cases as well.
        switch (position)
        {
            case 0:
                localIntent.setClass(this.layout.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                localIntent.setClass(this.layout.activity, ChangePasswordActivity.class);
                break;
            case 2:
                localIntent.setClass(this.layout.activity, LoginActivity.class);
                break;
            case 3:
                localIntent.setClass(this.layout.activity, UserInfoActivity.class);
                break;
            default:
                break;
        }
        // The extra is added whichever row was tapped.
        localIntent.putExtra("isExtends", true);
        this.layout.activity.startActivity(localIntent);

    }
}
