/*
 * Posted by CouponPageLoadTask once the merged coupon list is non-empty, so the activity's list
 * update runs on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client3246801.MyCouponActivity;

final class CouponListRefreshRunnable implements Runnable
{
	private CouponPageLoadTask owner;
	
	CouponListRefreshRunnable(final CouponPageLoadTask owner)
	{this.owner = owner;}
	
	public final void run()
	{
		MyCouponActivity.updateList(this.owner.activity);
	}
}
