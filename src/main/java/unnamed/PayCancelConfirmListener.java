/*
 * After the cancel is confirmed, sets result 1 and starts BaseActivity for result 60234. The
 * intent carries an ActionItem with id 200003, buyok false and the activity's toUID. The pay
 * activity is then finished.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.WeShopPayActivity;

final class PayCancelConfirmListener implements DialogInterface.OnClickListener {
   private PayCancelListener owner;

   PayCancelConfirmListener(PayCancelListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.owner.activity.setResult(1);
      Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.actionId = 200003;
      intent.putExtra("buyok", false);
      intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
      intent.putExtra("ActionItem", actionItem);
      this.owner.activity.startActivityForResult(intent, 60234);
      this.owner.activity.finish();
   }
}
