package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * Handles a coupon's second action by passing the coupon's relatedId to
 * MyCouponActivity.rejectCoupon.
 */
final class CouponSecondActionListener implements View.OnClickListener {
   private CouponItem coupon;
   private CouponAdapter owner;

   CouponSecondActionListener(CouponAdapter owner, CouponItem coupon) {
      this.owner = owner;
      this.coupon = coupon;
   }

   @Override
   public final void onClick(View view) {
      MyCouponActivity.rejectCoupon(this.owner.activity, this.coupon.relatedId);
   }
}
