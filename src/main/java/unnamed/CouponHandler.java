/*
 * Reloads the coupon list when a background task reports success with message code 1, running on
 * the thread that owns this handler; other codes are passed on unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3246801.MyCouponActivity;

public final class CouponHandler extends Handler {

    private MyCouponActivity activity;

    public CouponHandler( MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage( Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.reloadCoupons(activity);
        }

        super.handleMessage(msg);
    }
}
