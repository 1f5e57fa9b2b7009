package unnamed;

import cn.ralrotra.client3246801.view.WeShopAroundView;

/**
 * Applies the latest shop result on the UI thread.
 */
public final class AroundShopsUpdateRunnable
  implements Runnable
{
  private WeShopAroundView shopListView;
  
  public AroundShopsUpdateRunnable(WeShopAroundView shopListView)
  {
    this.shopListView = shopListView;
  }
  
  @Override
  public final void run()
  {
    DebugLog.log("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.shopListView).size());
    if (WeShopAroundView.getShopResult(this.shopListView).status.success)
    {
      // Paging is updated only when the result carries page info.
      if (WeShopAroundView.getShopResult(this.shopListView).pageInfo != null)
      {
        WeShopAroundView.setCurrentPage(this.shopListView, WeShopAroundView.getShopResult(this.shopListView).pageInfo.currentPage);
        WeShopAroundView.setPageCount(this.shopListView, WeShopAroundView.getShopResult(this.shopListView).pageInfo.pageCount);
      }
      // The first page replaces the rows and a later one is appended, here on the UI thread.
      if (WeShopAroundView.getCurrentPage(this.shopListView) == 1)
        WeShopAroundView.getShops(this.shopListView).clear();
      WeShopAroundView.getShops(this.shopListView).addAll(WeShopAroundView.getShopResult(this.shopListView).shops);
      // The adapter is created and bound once. It holds the shops list itself, so later appends
      // only need a notify.
      if (WeShopAroundView.getShopAdapter(this.shopListView) == null)
      {
        WeShopAroundView.setShopAdapter(this.shopListView, new AroundShopAdapter(this.shopListView, WeShopAroundView.getActivity(this.shopListView), WeShopAroundView.getScrollListener(this.shopListView), WeShopAroundView.getShops(this.shopListView), WeShopAroundView.getListView(this.shopListView)));
        WeShopAroundView.getListView(this.shopListView).setAdapter(WeShopAroundView.getShopAdapter(this.shopListView));
      }
      else
      {
        WeShopAroundView.getShopAdapter(this.shopListView).notifyDataSetChanged();
      }
      WeShopAroundView.getActivity(this.shopListView).applyExtras(WeShopAroundView.getShopResult(this.shopListView).title);
      WeShopAroundView.setLoading(this.shopListView, false);
    }
    else
    {
      // On failure, the server's status message is shown and the list is left as it was; the failed
      // page and the loading flag go back, so that a later scroll loads that page again.
      if (WeShopAroundView.getCurrentPage(this.shopListView) > 1)
        WeShopAroundView.setCurrentPage(this.shopListView, WeShopAroundView.getCurrentPage(this.shopListView) - 1);
      WeShopAroundView.setLoading(this.shopListView, false);
      WeShopAroundView.showMessage(this.shopListView, WeShopAroundView.getActivity(this.shopListView), WeShopAroundView.getShopResult(this.shopListView).status.message);
    }
  }
}
