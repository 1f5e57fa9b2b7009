package unnamed;

import cn.ralrotra.client3246801.view.WeShopAroundView;

/**
 * Fetches one page of 10 shops for the selected category and keyword; the update runnable adds it
 * to the list on the UI thread. Loads run one at a time.
 */
public final class AroundShopsLoadTask
  implements Runnable
{
  private WeShopAroundView shopListView;
  
  public AroundShopsLoadTask(WeShopAroundView paramWeShopAroundView)
  {
    this.shopListView = paramWeShopAroundView;
  }
  
  @Override
  public final synchronized void run()
  {
    // Set first, so the scroll listener starts no second load while this one runs.
    WeShopAroundView.setLoading(this.shopListView, true);
    // The page asked for. When a new search or district goes back to page 1 meanwhile, the answer
    // is dropped, so that it moves no page of the load that follows.
    int page = WeShopAroundView.getCurrentPage(this.shopListView);
    try
    {
      if (WeShopAroundView.getSelectedCategory(this.shopListView) != null)
      {
        WeShopAroundView.setShopResult(this.shopListView, DebugLog.fetchAroundShops(WeShopAroundView.getActivity(this.shopListView), WeShopAroundView.getSelectedCategory(this.shopListView).id, WeShopAroundView.getKeyword(this.shopListView), WeShopAroundView.getCurrentPage(this.shopListView), 10));
      }
      else
      {
        // With no category selected, category id 0 is sent.
        WeShopAroundView.setShopResult(this.shopListView, DebugLog.fetchAroundShops(WeShopAroundView.getActivity(this.shopListView), 0, WeShopAroundView.getKeyword(this.shopListView), WeShopAroundView.getCurrentPage(this.shopListView), 10));
      }
      if (page != WeShopAroundView.getCurrentPage(this.shopListView))
        return;
      if (WeShopAroundView.getShopResult(this.shopListView).status.success && WeShopAroundView.getShopResult(this.shopListView).pageInfo != null)
      {
        WeShopAroundView.setCurrentPage(this.shopListView, WeShopAroundView.getShopResult(this.shopListView).pageInfo.currentPage);
        WeShopAroundView.setPageCount(this.shopListView, WeShopAroundView.getShopResult(this.shopListView).pageInfo.pageCount);
      }
      // Posted even when the status is not successful, so the update runnable can show the
      // message.
      WeShopAroundView.postShopsUpdate(this.shopListView);
    }
    catch (Exception localException)
    {
      // On an exception nothing is posted; the failed page and the loading flag go back, so that a
      // later scroll loads that page again.
      localException.printStackTrace();
      if (WeShopAroundView.getCurrentPage(this.shopListView) > 1)
        WeShopAroundView.setCurrentPage(this.shopListView, WeShopAroundView.getCurrentPage(this.shopListView) - 1);
      WeShopAroundView.setLoading(this.shopListView, false);
    }
  }
}
