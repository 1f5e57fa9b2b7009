/*
 * Posted by CouponLoadTask when coupons were loaded: it makes the list visible, hides the empty
 * view, and binds a new CouponAdapter over the activity's available coupons.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	private CouponLoadTask owner;
	
	CouponListShowRunnable(final CouponLoadTask owner)
	{this.owner = owner;}

	@Override
	public final void run() {
		/**
		 * 给列表项绑定数据
		 */
		MyCouponActivity.getListView(this.owner.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(this.owner.activity).setAdapter(new CouponAdapter(
				this.owner.activity,
				MyCouponActivity.getContext(this.owner.activity), 
				MyCouponActivity.getAvailableCoupons(this.owner.activity)));
	}
}
