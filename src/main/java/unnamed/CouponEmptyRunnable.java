/*
 * Posted by CouponLoadTask when the loaded coupon list is null or empty; it hides the list view
 * and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MyCouponActivity;

final class CouponEmptyRunnable implements Runnable {
	private CouponLoadTask owner;
	
	CouponEmptyRunnable(final CouponLoadTask owner)
	{this.owner = owner;}

	@Override
	public final void run() {
		MyCouponActivity.getListView(this.owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.owner.activity).setVisibility(View.VISIBLE);
		
	}
}
