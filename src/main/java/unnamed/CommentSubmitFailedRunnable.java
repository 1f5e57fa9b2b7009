/*
 * Shows, on the handler thread, the server's status message for a refused comment submission.
 * Unlike the success path, it leaves the input text untouched, so the same text can be sent again.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopCommentListView;

final class CommentSubmitFailedRunnable
  implements Runnable
{
  private CommentSubmitResult submitResult;
  private CommentSubmitTask submitTask;
  
  CommentSubmitFailedRunnable(CommentSubmitTask paramCommentSubmitTask, CommentSubmitResult paramCommentSubmitResult)
  {
    this.submitTask = paramCommentSubmitTask;
    this.submitResult = paramCommentSubmitResult;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.submitTask.commentListView, WeShopCommentListView.getContext(this.submitTask.commentListView), this.submitResult.status.message);
  }
}
