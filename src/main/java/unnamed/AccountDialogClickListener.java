/*
 * Opens an account dialog on click, and the username passed in decides which one. A non-empty
 * username gets a logout confirmation. An empty one gets a prompt with login, register and later
 * buttons. Each button listener receives this object and reaches the activity through
 * owner.activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.UserInfoActivity;

final class AccountDialogClickListener implements View.OnClickListener {
   private String username;
   final AccountSettings owner;

   AccountDialogClickListener(AccountSettings owner, UserInfoActivity activity, String username) {
      this.owner = owner;
      this.username = username;
   }

   @Override
   public final void onClick(View view) {
      // An empty username means nobody is logged in, so the login prompt is shown instead of the
      // logout confirmation.
      if(!this.username.equals("")) {
         (new AlertDialog.Builder(this.owner.activity)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(R.string.account_logout_confirm).setPositiveButton(R.string.confirm, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
      } else {
         (new AlertDialog.Builder(this.owner.activity)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(this.owner.activity.getString(R.string.account_not_logged_in_prompt)).setPositiveButton(R.string.account_login_button, new LoginRedirectListener(this)).setNeutralButton(R.string.account_register_button, new RegisterRedirectListener(this)).setNegativeButton(R.string.account_later_button, new LoginPromptCancelListener(this)).show();
      }

   }
}
