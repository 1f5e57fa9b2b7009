/*
 * Asks for confirmation before leaving payment. The confirm button runs PayCancelConfirmListener,
 * and the cancel button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.WeShopPayActivity;

public final class PayCancelListener implements View.OnClickListener {
   final WeShopPayActivity activity;

   public PayCancelListener(WeShopPayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(R.string.weshop_pay_cancel_confirm).setPositiveButton(R.string.confirm, new PayCancelConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
   }
}
