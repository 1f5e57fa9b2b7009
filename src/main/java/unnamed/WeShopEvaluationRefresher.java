package unnamed;

import cn.ralrotra.client3246801.view.WeShopEvaluationView;

public final class WeShopEvaluationRefresher
  implements ContentCallback
{
  private WeShopEvaluationView page;

  public WeShopEvaluationRefresher(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.page = paramWeShopEvaluationView;
  }

  /**
   * Feeds the item read from the page back into the page's bindItem.
   */
  @Override
  public final void onRefreshRequested()
  {
    WeShopEvaluationView.bindItem(this.page, WeShopEvaluationView.getItem(this.page));
  }
}
