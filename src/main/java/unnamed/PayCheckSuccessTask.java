/*
 * Runs through the pay activity's handler after a confirmed payment and dismisses the check
 * dialog, sets result 1 and finishes. It then starts BaseActivity for result 60234 with buyok
 * true, toUID, an ActionItem with id 200003 and the listener's position as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.WeShopPayActivity;

final class PayCheckSuccessTask implements Runnable {
   private PayCheckTask owner;

   PayCheckSuccessTask(PayCheckTask owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.dialog.dismiss();
      this.owner.owner.activity.setResult(1);
      this.owner.owner.activity.finish();
      Intent intent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.actionId = 200003;
      intent.putExtra("buyok", true);
      intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
      intent.putExtra("ActionItem", actionItem);
      intent.putExtra("ResultCode", this.owner.owner.position);
      this.owner.owner.activity.startActivityForResult(intent, 60234);
   }
}
