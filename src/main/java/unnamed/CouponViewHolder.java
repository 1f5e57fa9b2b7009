/*
 * Holds the icon, title, subtitle, amount and expiry views of one coupon_item row for
 * CouponAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.MyCouponActivity;

public final class CouponViewHolder {
   ImageView icon;
   TextView subtitle;
   TextView title;
   TextView amount;
   TextView expiry;

   CouponViewHolder(MyCouponActivity activity) {
   }
}
