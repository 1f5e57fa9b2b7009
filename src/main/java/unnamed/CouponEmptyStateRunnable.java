/*
 * Posted by CouponPageLoadTask when the merged coupon list is null or empty; it hides the list
 * view and shows the empty view instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MyCouponActivity;

final class CouponEmptyStateRunnable implements Runnable{
	private CouponPageLoadTask owner;
	
	CouponEmptyStateRunnable(final CouponPageLoadTask owner)
	{this.owner = owner;}
	
	public final void run() {
		MyCouponActivity.getListView(this.owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.owner.activity).setVisibility(View.VISIBLE);
	}
}
