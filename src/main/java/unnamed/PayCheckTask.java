/*
 * Asks the server on a background thread whether the order named by the activity's TID and TIDs is
 * paid. It then posts PayCheckSuccessTask or PayCheckFailureTask to the activity's handler, so the
 * outcome is handled on that handler's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.WeShopPayActivity;

final class PayCheckTask implements Runnable {
   final DialogInterface dialog;
   final PayCheckDialogListener owner;

   PayCheckTask(PayCheckDialogListener owner, DialogInterface dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      try {
         WeShopPayActivity activity = this.owner.activity;
         long tid = WeShopPayActivity.getTid(this.owner.activity);
         String tids = WeShopPayActivity.getTids(this.owner.activity);
         String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.extension + "?TID=" + tid + "&TIDs=" + tids + ServerConfig.getCommonParams(activity);
         PayCheckResult result = new PayCheckResult(HttpClient.request(activity, url, 0, true, false));
         // Success needs both a successful status and paid set, so a successful call for an unpaid
         // order still goes to the failure task.
         if(result.status.success && result.paid) {
            WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckSuccessTask(this));
         } else {
            WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckFailureTask(this));
         }
      } catch (Exception e) {
         // A failed check posts the failure task too.
         e.printStackTrace();
         WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckFailureTask(this));
      }

   }
}
