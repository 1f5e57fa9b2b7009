/*
 * On logout confirmation, clears the in-memory login string and the stored loginstr, username and
 * password, then sets result 1. Through WebLayout it then resets TSID and haveSend in the app's
 * default preference file and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
   private AccountDialogClickListener owner;

   LogoutConfirmListener(AccountDialogClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ServerConfig.loginString = "";
      SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", 0).edit();
      editor.putString("loginstr", "");
      editor.putString("username", "");
      editor.putString("password", "");
      // commit writes synchronously, so the cleared credentials are stored before the activity
      // finishes.
      editor.commit();
      this.owner.owner.activity.setResult(1);
      SharedPreferences preferences = this.owner.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3246801_preferences", 0);
      WebLayout settings = new WebLayout(preferences);
      settings.putString("TSID", "");
      settings.putBoolean("haveSend", false);
      this.owner.owner.activity.finish();
   }
}
