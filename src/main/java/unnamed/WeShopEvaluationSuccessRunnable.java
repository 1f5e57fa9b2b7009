/*
 * Runs on the UI thread after a comment submit succeeds: it shows the submit-ok toast, sets result
 * code 222 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

final class WeShopEvaluationSuccessRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;

  WeShopEvaluationSuccessRunnable(WeShopEvaluationSubmitTask paramWeShopEvaluationSubmitTask)
  {
    this.task = paramWeShopEvaluationSubmitTask;
  }

  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.page), R.string.weshop_submit_ok, Toast.LENGTH_SHORT).show();
    WeShopEvaluationView.getActivity(this.task.listener.page).setResult(222);
    WeShopEvaluationView.getActivity(this.task.listener.page).finish();
  }
}
