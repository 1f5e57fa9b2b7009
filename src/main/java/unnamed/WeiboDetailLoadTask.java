/*
 * Background loader for the Weibo detail page. It fetches the comment page (list type 1) or the
 * repost page (list type 2) for the view's Weibo id and stores the result on the view. On success
 * it posts WeiboDetailListUpdater; on failure it posts WeiboActionMenuTask with the failed status.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable {
    final WeiboDetailPageView view;

    public WeiboDetailLoadTask(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            switch (WeiboDetailPageView.getListType(this.view)) {
                case 1:
                    // The final flag is false for comments and true for reposts, and each type
                    // sends its own page counter.
                    WeiboDetailPageView.setDetailResult(this.view, DebugLog.loadWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getCommentPage(this.view), false));
                    break;
                case 2:
                    WeiboDetailPageView.setDetailResult(this.view, DebugLog.loadWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getRepostPage(this.view), true));
            }
            if (!WeiboDetailPageView.getDetailResult(this.view).status.success) {
                WeiboDetailPageView.getUiHandler(this.view).post(new WeiboActionMenuTask(this, WeiboDetailPageView.getDetailResult(this.view).status));
                // On failure the dialog is dismissed right here, while the posted task handles the
                // status on the UI thread.
                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
            } else {
                WeiboDetailPageView.getUiHandler(this.view).post(new WeiboDetailListUpdater(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing result, is printed and only closes the progress
            // dialog.
            WeiboDetailPageView.getProgressDialog(this.view).dismiss();
        }
    }
}
