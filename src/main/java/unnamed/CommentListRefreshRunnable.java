/*
 * Calls the view's loadNextPage each time it runs; the view holds all paging state, so this
 * runnable keeps none.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopCommentListView;

public final class CommentListRefreshRunnable
  implements Runnable
{
  private WeShopCommentListView commentListView;
  
  public CommentListRefreshRunnable(WeShopCommentListView paramWeShopCommentListView)
  {
    this.commentListView = paramWeShopCommentListView;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.loadNextPage(this.commentListView);
  }
}
