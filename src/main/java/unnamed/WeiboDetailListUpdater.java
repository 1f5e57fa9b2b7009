/*
 * UI-side step after a successful Weibo detail load. For list type 1 it appends the new page of
 * items to the comment adapter, and for type 2 to the repost adapter. If another page exists it
 * re-adds a load-more row, then resizes the list to fit its children. The progress dialog is
 * dismissed afterwards whichever branch ran.
 */
package unnamed;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeiboDetailPageView;

import java.util.Iterator;

final class WeiboDetailListUpdater implements Runnable {
    private WeiboDetailLoadTask task;

    WeiboDetailListUpdater(WeiboDetailLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeiboListItem item;
        switch (WeiboDetailPageView.getListType(this.task.view)) {
            case 1:
                // An empty page leaves the adapter untouched, so its trailing row stays in place.
                if (WeiboDetailPageView.getDetailResult(this.task.view).content.pageList.items.size() > 0) {
                    try {
                        // Replace the trailing "load more" row with the new page
                        WeiboDetailPageView.getCommentAdapter(this.task.view).items.remove(WeiboDetailPageView.getCommentAdapter(this.task.view).getCount() - 1);
                        Iterator iterator = WeiboDetailPageView.getDetailResult(this.task.view).content.pageList.items.iterator();

                        while (iterator.hasNext()) {
                            item = (WeiboListItem) iterator.next();
                            WeiboDetailPageView.getCommentAdapter(this.task.view).items.add(item);
                        }

                        // A non-null nextPage adds a fresh load-more row and advances the comment
                        // counter. For example, a result on page 2 sets the next request to page
                        // 3.
                        if (WeiboDetailPageView.getDetailResult(this.task.view).content.pageList.nextPage != null) {
                            WeiboDetailPageView.getCommentAdapter(this.task.view).items.add(new LoadingMoreItem(WeiboDetailPageView.getActivity(this.task.view).getString(R.string.load_more)));
                            WeiboDetailPageView.setCommentPage(this.task.view, WeiboDetailPageView.getDetailResult(this.task.view).page.currentPage + 1);
                        }

                        WeiboDetailPageView.getCommentAdapter(this.task.view).notifyDataSetChanged();
                        // This runs after notifyDataSetChanged, so the height is measured over the
                        // updated rows.
                        this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getDetailListView(this.task.view));
                    } catch (Exception e) {
                        // A failure here is only printed, and the progress dialog below is still
                        // dismissed.
                        e.printStackTrace();
                    }
                }
                break;

            // Same steps as case 1, applied to the repost adapter and the repost page counter.
            case 2:
                if (WeiboDetailPageView.getDetailResult(this.task.view).content.pageList.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getRepostAdapter(this.task.view).items.remove(WeiboDetailPageView.getRepostAdapter(this.task.view).getCount() - 1);

                        for (Iterator iterator = WeiboDetailPageView.getDetailResult(this.task.view).content.pageList.items.iterator(); iterator.hasNext();) {
                            item = (WeiboListItem) iterator.next();
                            WeiboDetailPageView.getRepostAdapter(this.task.view).items.add(item);
                        }

                        if (WeiboDetailPageView.getDetailResult(this.task.view).content.pageList.nextPage != null) {
                            WeiboDetailPageView.getRepostAdapter(this.task.view).items.add(new LoadingMoreItem(WeiboDetailPageView.getActivity(this.task.view).getString(R.string.load_more)));
                            WeiboDetailPageView.setRepostPage(this.task.view, WeiboDetailPageView.getDetailResult(this.task.view).page.currentPage + 1);
                        }

                        WeiboDetailPageView.getRepostAdapter(this.task.view).notifyDataSetChanged();
                        this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getDetailListView(this.task.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }

        // Any other list type skips both branches and only closes the dialog.
        WeiboDetailPageView.getProgressDialog(this.task.view).dismiss();
    }
}
