/*
 * Posted to the UI handler when the submit thread throws. It shows the exception's getMessage text
 * through the page's showMessage, and that text is null for exceptions built without a message.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopEvaluationView;

final class WeShopEvaluationExceptionRunnable
  implements Runnable
{
  private Exception exception;
  private WeShopEvaluationSubmitTask task;

  WeShopEvaluationExceptionRunnable(WeShopEvaluationSubmitTask paramWeShopEvaluationSubmitTask, Exception paramException)
  {
    this.task = paramWeShopEvaluationSubmitTask;
    this.exception = paramException;
  }

  public final void run()
  {
    WeShopEvaluationView.showMessage(this.task.listener.page, WeShopEvaluationView.getActivity(this.task.listener.page), this.exception.getMessage());
  }
}
