/*
 * Finishes a successful comment reload on the handler thread. It closes the progress dialog, picks
 * the filter button icon from the self-only flag, and tells the adapter its list changed.
 */
package unnamed;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopCommentListView;

final class CommentListLoadDoneRunnable
  implements Runnable
{
  private CommentListLoadTask loader;
  
  CommentListLoadDoneRunnable(CommentListLoadTask paramCommentListLoadTask)
  {
    this.loader = paramCommentListLoadTask;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
    // CommentListLoadTask has already flipped the flag before posting this, so the "mine" icon
    // appears exactly when the list now holds only the user's own comments.
    if (WeShopCommentListView.isSelfOnly(this.loader.commentListView)) {
      WeShopCommentListView.getFilterButton(this.loader.commentListView).setImageDrawable(WeShopCommentListView.getContext(this.loader.commentListView).getResources().getDrawable(R.drawable.weshop_comment_filter_mine));
    } else {
      WeShopCommentListView.getFilterButton(this.loader.commentListView).setImageDrawable(WeShopCommentListView.getContext(this.loader.commentListView).getResources().getDrawable(R.drawable.weshop_comment_filter_all));
    }
    // This runnable is posted after the one that refills the list on the same handler, and posts
    // run in order, so the adapter sees the new rows.
    WeShopCommentListView.getAdapter(this.loader.commentListView).notifyDataSetChanged();
  }
}
