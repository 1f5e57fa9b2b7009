/*
 * Handles the login button of the not-logged-in prompt. It starts LoginActivity with isExtends set
 * to true, then finishes the account activity so it leaves the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3246801.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
   private AccountDialogClickListener owner;

   LoginRedirectListener(AccountDialogClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent();
      intent.setClass(this.owner.owner.activity, LoginActivity.class);
      intent.putExtra("isExtends", true);
      this.owner.owner.activity.startActivity(intent);
      this.owner.owner.activity.finish();
   }
}
