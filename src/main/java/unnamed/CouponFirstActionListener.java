package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * Handles a coupon's first action by passing the coupon's relatedId to
 * MyCouponActivity.acceptCoupon.
 */
final class CouponFirstActionListener implements View.OnClickListener {
   private CouponItem coupon;
   private CouponAdapter owner;

   CouponFirstActionListener(CouponAdapter owner, CouponItem coupon) {
      this.owner = owner;
      this.coupon = coupon;
   }

   @Override
   public final void onClick(View view) {
      MyCouponActivity.acceptCoupon(this.owner.activity, this.coupon.relatedId);
   }
}
