/*
 * Holds the icon, title and validity text views of one coupon_item_simple row for CouponAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.MyCouponActivity;

public final class CouponSimpleViewHolder {
   ImageView icon;
   TextView detail;
   TextView title;

   CouponSimpleViewHolder(MyCouponActivity activity) {
   }
}
