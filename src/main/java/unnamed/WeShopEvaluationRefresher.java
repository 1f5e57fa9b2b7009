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
   * Feeds the value read from the page back into the page's two-argument a.
   */
  @Override
  public final void onRefreshRequested()
  {
    WeShopEvaluationView.a(this.page, WeShopEvaluationView.a(this.page));
  }
}
