package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Sends the dispute message for the current order off the UI thread.
 */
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
         // The message is URL-encoded with the platform default charset. The order query is
         // appended as it is.
         String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.extension + "?" + query + "&msg=" + URLEncoder.encode(message) + ServerConfig.getCommonParams(activity);
         final ActionInfo status = new ActionInfo(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
         WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
         // On failure the server's message is shown in a toast.
         if(!status.success) {
            // Toasts must be shown on the UI thread
            this.owner.activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  Toast.makeText(ArgueSubmitTask.this.owner.activity, status.message, 0).show();
               }
            });
         } else {
            // On success, result 60235 is set before finish.
            this.owner.activity.setResult(60235);
            this.owner.activity.finish();
         }
      } catch (Exception e) {
         // Any exception is only printed. If it happens before the dismiss call, the progress
         // dialog stays open.
         e.printStackTrace();
      }

   }
}
