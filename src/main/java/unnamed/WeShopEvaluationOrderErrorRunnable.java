/*
 * Posted when the order finish request returns an unsuccessful StatusInfo. It shows that message
 * on the UI thread through the page's showMessage.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopEvaluationView;

final class WeShopEvaluationOrderErrorRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;
  private ActionInfo result;

  WeShopEvaluationOrderErrorRunnable(WeShopEvaluationSubmitTask paramWeShopEvaluationSubmitTask, ActionInfo paramActionInfo)
  {
    this.task = paramWeShopEvaluationSubmitTask;
    this.result = paramActionInfo;
  }

  public final void run()
  {
    WeShopEvaluationView.showMessage(this.task.listener.page, WeShopEvaluationView.getActivity(this.task.listener.page), this.result.message);
  }
}
