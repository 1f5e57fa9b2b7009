package unnamed;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

final class WeShopEvaluationAddPicRunnable
  implements Runnable
{
  private WeShopEvaluationAddPicListener owner;

  WeShopEvaluationAddPicRunnable(WeShopEvaluationAddPicListener paramWeShopEvaluationAddPicListener)
  {
    this.owner = paramWeShopEvaluationAddPicListener;
  }

  /**
   * Posted through a view, so it runs on the UI thread. Shows the fixed string resource through
   * the page's showMessage.
   */
  public final void run()
  {
    WeShopEvaluationView.showMessage(this.owner.page, WeShopEvaluationView.getActivity(this.owner.page), WeShopEvaluationView.getActivity(this.owner.page).getString(R.string.weshop_no_album));
  }
}
