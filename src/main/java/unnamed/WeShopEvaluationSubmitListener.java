/*
 * Click handler for the evaluation submit button. It hides the keyboard and requires a rating. It
 * then joins the id of the first picture of each uploaded entry into one comma-separated string
 * and sends it on a new thread through WeShopEvaluationSubmitTask.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

public final class WeShopEvaluationSubmitListener
  implements View.OnClickListener
{
  final ActionItem item;
  final WeShopEvaluationView page;

  public WeShopEvaluationSubmitListener(WeShopEvaluationView page, ActionItem item)
  {
    this.page = page;
    this.item = item;
  }

  public final void onClick(View view)
  {
    WeShopEvaluationView.getInputMethodManager(this.page).hideSoftInputFromWindow(WeShopEvaluationView.getInput(this.page).getWindowToken(), 0);
    // Without a rating, only a toast is shown and nothing is sent.
    if (!WeShopEvaluationView.hasRating(this.page))
    {
      Toast.makeText(WeShopEvaluationView.getActivity(this.page), R.string.weshop_evaluation_no_rating, Toast.LENGTH_SHORT).show();
      return;
    }
    // Uploads with ids 11 and 12 give "11,12," with a trailing comma; with no uploads the string
    // stays empty.
    String picIds = "";
    for (int i = 0; i < WeShopEvaluationView.getUploaded(this.page).size(); i++)
      picIds = picIds + WeShopEvaluationView.getUploaded(this.page).get(i).picInfos.get(0).picId + ",";
    new Thread(new WeShopEvaluationSubmitTask(this, picIds)).start();
  }
}
