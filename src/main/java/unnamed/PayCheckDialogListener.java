/*
 * A dialog button click starts PayCheckTask on a new thread with that dialog, and position is
 * later sent as ResultCode on success.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
   final WeShopPayActivity activity;
   final int position;

   public PayCheckDialogListener(WeShopPayActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      (new Thread(new PayCheckTask(this, dialog))).start();
   }
}
