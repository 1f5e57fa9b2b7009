/*
 * Closes the comment list's progress dialog when CommentListLoadTask ends without new rows: after
 * a refused load, an exception, or an empty page.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopCommentListView;

final class CommentListLoadFailedRunnable
  implements Runnable
{
  private CommentListLoadTask loader;
  
  CommentListLoadFailedRunnable(CommentListLoadTask paramCommentListLoadTask)
  {
    this.loader = paramCommentListLoadTask;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
  }
}
