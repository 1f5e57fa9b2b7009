/*
 * Posted to the evaluation page's UI handler when a comment submit returns a failed status. It
 * shows that status message through the page's showMessage.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopEvaluationView;

final class WeShopEvaluationApiErrorRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;
  private CommentSubmitResult result;

  WeShopEvaluationApiErrorRunnable(WeShopEvaluationSubmitTask paramWeShopEvaluationSubmitTask, CommentSubmitResult paramCommentSubmitResult)
  {
    this.task = paramWeShopEvaluationSubmitTask;
    this.result = paramCommentSubmitResult;
  }

  public final void run()
  {
    WeShopEvaluationView.showMessage(this.task.listener.page, WeShopEvaluationView.getActivity(this.task.listener.page), this.result.status.message);
  }
}
