/*
 * On click shows the activity's progress dialog, then starts ArgueSubmitTask on a new thread, and
 * that task dismisses the dialog when the request ends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {
   final WeShopArgueActivity activity;

   public ArgueSubmitListener(WeShopArgueActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      WeShopArgueActivity.getProgressDialog(this.activity).show();
      (new Thread(new ArgueSubmitTask(this))).start();
   }
}
