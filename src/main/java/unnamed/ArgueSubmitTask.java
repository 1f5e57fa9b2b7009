/*
 * Sends the argue message for the current order to the server on a background thread, then reports
 * the outcome. A failed status shows the server's message in a toast, and success sets result
 * 60235 and closes the activity. Any exception shows a network error toast instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
   private ArgueSubmitListener owner;

   ArgueSubmitTask(ArgueSubmitListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         WeShopArgueActivity activity = this.owner.activity;
         String query = WeShopArgueActivity.getOrder(this.owner.activity).query;
         String message = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
         // The URL joins the server address, the argue path, the order's query string after "?",
         // the URL-encoded message as msg and the common parameters.
         String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.extension + "?" + query + "&msg=" + URLEncoder.encode(message) + ServerConfig.getCommonParams(activity);
         // Only the StatusInfo child of the response is read, and its success flag and message
         // drive the branch below.
         final ActionInfo status = new ActionInfo(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
         WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
         if(!status.success) {
            // Toasts must be shown on the UI thread
            this.owner.activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  Toast.makeText(ArgueSubmitTask.this.owner.activity, status.message, Toast.LENGTH_SHORT).show();
               }
            });
         } else {
            this.owner.activity.setResult(60235);
            this.owner.activity.finish();
         }
      } catch (Exception e) {
         // A failed request closes the progress dialog and says that the server was not reached.
         e.printStackTrace();
         WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
         this.owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Toast.makeText(ArgueSubmitTask.this.owner.activity, R.string.error_network_connect_text, Toast.LENGTH_SHORT).show();
            }
         });
      }

   }
}
