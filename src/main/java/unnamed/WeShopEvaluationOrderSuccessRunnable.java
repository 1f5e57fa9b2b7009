/*
 * Runs on the UI thread after the order finish call succeeds: it shows the submit-ok toast, sets
 * result code 60235 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

final class WeShopEvaluationOrderSuccessRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;

  WeShopEvaluationOrderSuccessRunnable(WeShopEvaluationSubmitTask paramWeShopEvaluationSubmitTask)
  {
    this.task = paramWeShopEvaluationSubmitTask;
  }

  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.page), R.string.weshop_submit_ok, Toast.LENGTH_SHORT).show();
    // 60235 differs from the 222 set after a comment submit, so the two success paths return
    // different result codes.
    WeShopEvaluationView.getActivity(this.task.listener.page).setResult(60235);
    WeShopEvaluationView.getActivity(this.task.listener.page).finish();
  }
}
