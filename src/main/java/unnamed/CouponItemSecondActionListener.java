/*
 * On click passes the bound coupon's relatedId to MyCouponActivity.rejectCoupon with the adapter's
 * activity, and CouponAdapter attaches it to type 2 detail rows.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MyCouponActivity;

final class CouponItemSecondActionListener implements View.OnClickListener {
   private CouponItem coupon;
   private CouponAdapter owner;

   CouponItemSecondActionListener(CouponAdapter owner, CouponItem coupon) {
      this.owner = owner;
      this.coupon = coupon;
   }

   @Override
   public final void onClick(View view) {
      MyCouponActivity.rejectCoupon(this.owner.activity, this.coupon.relatedId);
   }
}
