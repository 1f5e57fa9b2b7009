package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3246801.UserInfoActivity;

/**
 * If a username is set, shows a logout confirmation. Otherwise shows a dialog offering login,
 * register or cancel.
 */
final class AccountDialogClickListener implements View.OnClickListener {
   private String username;
   final AccountSettings owner;

   /**
    * The activity argument is not kept. The dialogs use owner.activity instead.
    */
   AccountDialogClickListener(AccountSettings owner, UserInfoActivity activity, String username) {
      this.owner = owner;
      this.username = username;
   }

   @Override
   public final void onClick(View view) {
      // An empty username means no one is logged in. A null username would throw here.
      if(!this.username.equals("")) {
         (new AlertDialog.Builder(this.owner.activity)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
      } else {
         (new AlertDialog.Builder(this.owner.activity)).setIcon(2130837672).setTitle(2131165224).setMessage(this.owner.activity.getString(2131165727)).setPositiveButton(2131165228, new LoginRedirectListener(this)).setNeutralButton(2131165267, new RegisterRedirectListener(this)).setNegativeButton(2131165268, new LoginPromptCancelListener(this)).show();
      }

   }
}
