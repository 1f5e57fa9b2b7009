/*
 * Opens the action stored in a tapped coupon's detail through DialogHelper, reading the coupon
 * from the activity's list; a coupon without a detail ignores the tap.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * 优惠券项目点击事件
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View arg1,
			int position, long arg3) {
		// The list row is shifted down by one to index the coupons, so row 1 reads coupon 0.
		if (((CouponItem) MyCouponActivity.getCoupons(this.activity).get(position - 1)).detail != null)
		{
			DialogHelper.openAction(MyCouponActivity.getContext(this.activity), ((CouponItem) MyCouponActivity.getCoupons(this.activity).get(position - 1)).detail, null);
		}
	}
}
