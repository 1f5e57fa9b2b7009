/*
 * Calls the view's loadNextPage each time it runs; like CommentListRefreshRunnable, it holds
 * nothing but the view.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopCommentListView;

public final class CommentListUpdateRunnable
  implements Runnable
{
  private WeShopCommentListView commentListView;
  
  public CommentListUpdateRunnable(WeShopCommentListView paramWeShopCommentListView)
  {
    this.commentListView = paramWeShopCommentListView;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.loadNextPage(this.commentListView);
  }
}
