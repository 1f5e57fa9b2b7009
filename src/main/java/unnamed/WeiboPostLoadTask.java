/*
 * Runs off the UI thread. It loads page 1 of a post's comments and then page 1 of its reposts, and
 * posts the outcome to the view's UI handler. Only the comments' status decides whether both
 * results are bound or the action menu is shown.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeiboDetailPageView;

/**
 * Loads a post with the first pages of its comments and reposts; a failed status offers its
 * actions, an exception the error dialog.
 */
public final class WeiboPostLoadTask implements Runnable {
	final WeiboDetailPageView view;

	public WeiboPostLoadTask(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		try {
			// The last argument picks comments (false) or reposts (true). Both loads finish before
			// anything is posted, so an exception in either one skips the post and reaches the
			// catch.
			final WeiboDetail comments = DebugLog.loadWeiboDetail(WeiboDetailPageView.getActivity(view),
					WeiboDetailPageView.getWeiboId(view), 1, false);
			final WeiboDetail reposts = DebugLog.loadWeiboDetail(WeiboDetailPageView.getActivity(view),
					WeiboDetailPageView.getWeiboId(view), 1, true);
			WeiboDetailPageView.getUiHandler(view).post(new Runnable() {
				public void run() {
					if (comments.status.success)
						WeiboDetailPageView.bind(view, comments, reposts);
					else {
						WeiboDetailPageView.getProgressDialog(view).dismiss();
						view.showActionMenu(WeiboDetailPageView.getActivity(view), comments.status);
					}
				}
			});
		} catch (Exception e) {
			// This dismiss runs on the loading thread, before the error dialog task is posted.
			WeiboDetailPageView.getProgressDialog(view).dismiss();
			WeiboDetailPageView.getUiHandler(view).post(new ErrorDialogTask(this, e));
		}
	}
}
