/*
 * On click, dismisses the dialog it was built with first and then reloads the coupon list of the
 * activity it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3246801.MyCouponActivity;

public final class DismissCouponListener implements View.OnClickListener {

    private MyCouponActivity activity;
    private Dialog dialog;

    public DismissCouponListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        MyCouponActivity.reloadCoupons(activity);
    }
}
