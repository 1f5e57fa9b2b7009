/*
 * Loads one page of the user's coupons, 20 per request, on a background thread and merges it into
 * the activity's coupon list. It reads and writes page state held by the activity: the last
 * response, current page and page count, plus the list view's isLastPage flag. Afterwards it posts
 * either a list refresh or the empty state to the activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * 优惠券加载任务 （分页）
 */
public final class CouponPageLoadTask implements Runnable {
	final MyCouponActivity activity;
	
	public CouponPageLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			int currentPage = MyCouponActivity.getCurrentPage(this.activity);
			String url = ServerConfig.getServerUrl(context, "") 
					+ "/weshop/coupon/wsusercouponlist.json?"
					+ "&CurrentPage=" + currentPage + "&PageSize=20"
					+ ServerConfig.getCommonParams(context);
			
			MyCouponActivity.setPageResponse(activity, new CouponListResponse(HttpClient.request(context, url, 0, true, false)));
			if (MyCouponActivity.getPageResponse(this.activity).status.success) {
					if (MyCouponActivity.getPageResponse(this.activity).pageInfo != null) {
						// Page numbers come from the server's pageInfo when present; without it
						// the current page and page count stay as they were.
						MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.currentPage);
						MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.pageCount);
					}
					
					// Example: page 3 of 3 marks the list as being on its last page, while page 2
					// of 3 clears the flag.
					if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
						MyCouponActivity.getListView(this.activity).isLastPage = true;
					} else {
						MyCouponActivity.getListView(this.activity).isLastPage = false;
					}
					// A page above 1 appends to the held list, while page 1 replaces it, so
					// loading page 1 again drops earlier items.
					if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
						MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
					} else {
						MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
					}
					
					// Any extra moreCoupons in the response are appended after the page's own
					// coupons.
					if (MyCouponActivity.getPageResponse(this.activity).moreCoupons != null && MyCouponActivity.getPageResponse(this.activity).moreCoupons.size() > 0) {
						MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).moreCoupons);
					}

					if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0)
					{
						MyCouponActivity.getHandler(this.activity).post(new CouponListRefreshRunnable(this));
					} else {
						MyCouponActivity.getHandler(this.activity).post(new CouponEmptyStateRunnable(this));
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
