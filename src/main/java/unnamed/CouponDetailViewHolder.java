/*
 * Holds the eight views of one coupon_item_detail row, which CouponAdapter fills in and stores as
 * that row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.MyCouponActivity;

public final class CouponDetailViewHolder {
   TextView actionTwo;
   TextView actionOne;
   TextView amount;
   TextView extra;
   ImageView icon;
   TextView note;
   TextView subtitle;
   TextView title;

   CouponDetailViewHolder(MyCouponActivity activity) {
   }
}
