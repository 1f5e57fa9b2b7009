/*
 * Handles a payment result message whose what is 1 and whose obj is the result string, taking out
 * the braced resultStatus value. A verifier result of 1 shows an alert. A status of {9000}
 * finishes the activity with a result and opens BaseActivity. Any other status shows an error
 * string looked up by its code. Parsing errors show the raw result, and other exceptions are only
 * printed.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {
   private WeShopPayActivity activity;

   public PayResultHandler2(WeShopPayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message msg) {
      try {
         // The cast runs before the switch, so a non-String obj throws here, goes to the outer
         // catch and skips super.handleMessage.
         String result = (String)msg.obj;
         String status;
         switch(msg.what) {
         case 1:
            this.activity.dismissProgress();

            try {
               int start = result.indexOf("resultStatus=");
               start += "resultStatus=".length();
               // status runs from just after "resultStatus=" up to and including the next "}", so
               // "...resultStatus={9000};..." gives "{9000}".
               status = result.substring(start, result.indexOf("}", start) + 1);
               // The verifier check against the configured signData comes first, so a result of 1
               // shows the alert even when the status is {9000}.
               if((new PayResultVerifier(result)).verify(WeShopPayActivity.getPayConfig(this.activity).signData) == 1) {
                  DebugLog.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165416), 17301543);
               } else if(status.equals("{9000}")) {
                  // The result is 60235 when the activity was started with that request code, and
                  // 1 for any other request code.
                  if(WeShopPayActivity.getRequestCode(this.activity) != 60235) {
                     this.activity.setResult(1);
                  } else {
                     this.activity.setResult(60235);
                  }

                  this.activity.finish();
                  Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
                  ActionItem actionItem = new ActionItem();
                  actionItem.actionId = 200003;
                  intent.putExtra("buyok", true);
                  intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
                  intent.putExtra("ActionItem", actionItem);
                  this.activity.startActivityForResult(intent, 60234);
               } else {
                  // Strips the braces and looks up a string named alpay_error_ plus the code, so
                  // "{42}" looks up alpay_error_42. A name with no resource gives id 0, getString
                  // then throws, and the catch shows the raw result.
                  String code = status.substring(1, status.length() - 1);
                  DebugLog.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + code, "string", this.activity.getPackageName())), 2130837752);
               }
            } catch (Exception e) {
               e.printStackTrace();
               DebugLog.showAlert(this.activity, this.activity.getString(2131165224), result, 2130837752);
            }
            break;
         default:
         }

         super.handleMessage(msg);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
