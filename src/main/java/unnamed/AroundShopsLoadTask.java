package unnamed;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopAroundView;

/**
 * Fetches one page of 10 shops for the selected category and keyword, and appends it to the list.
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
  public final void run()
  {
    // Set first, so the scroll listener starts no second load while this one runs.
    WeShopAroundView.setLoading(this.shopListView, true);
    int i = 0;
    try
    {
      if (WeShopAroundView.getSelectedCategory(this.shopListView) != null)
      {
        WeShopAroundView localWeShopAroundView2 = this.shopListView;
        BaseActivity localBaseActivity2 = WeShopAroundView.getActivity(this.shopListView);
        String str2 = WeShopAroundView.getActionItem(this.shopListView).requestUrl;
        AroundShopResult localAroundShopResult2 = DebugLog.fetchAroundShops(localBaseActivity2, WeShopAroundView.getSelectedCategory(this.shopListView).id, WeShopAroundView.getKeyword(this.shopListView), WeShopAroundView.getCurrentPage(this.shopListView), 10);
        WeShopAroundView.setShopResult(localWeShopAroundView2, localAroundShopResult2);
      }
      else
      {
        WeShopAroundView localWeShopAroundView1 = this.shopListView;
        BaseActivity localBaseActivity1 = WeShopAroundView.getActivity(this.shopListView);
        String str1 = WeShopAroundView.getActionItem(this.shopListView).requestUrl;
        // With no category selected, category id 0 is sent.
        AroundShopResult localAroundShopResult1 = DebugLog.fetchAroundShops(localBaseActivity1, 0, WeShopAroundView.getKeyword(this.shopListView), WeShopAroundView.getCurrentPage(this.shopListView), 10);
        WeShopAroundView.setShopResult(localWeShopAroundView1, localAroundShopResult1);
      }
      if (WeShopAroundView.getShopResult(this.shopListView).status.success)
      {
        WeShopAroundView.setCurrentPage(this.shopListView, WeShopAroundView.getShopResult(this.shopListView).pageInfo.currentPage);
        WeShopAroundView.setPageCount(this.shopListView, WeShopAroundView.getShopResult(this.shopListView).pageInfo.pageCount);
        if ((WeShopAroundView.getShopResult(this.shopListView) != null) && (WeShopAroundView.getShopResult(this.shopListView).shops.size() > 0)) {
          // Results are appended, not replaced. Callers clear the list when starting from page 1.
          while (i < WeShopAroundView.getShopResult(this.shopListView).shops.size())
          {
            WeShopAroundView.getShops(this.shopListView).add(WeShopAroundView.getShopResult(this.shopListView).shops.get(i));
            i++;
          }
        }
      }
      // Posted even when the status is not successful, so the update runnable can show the
      // message.
      WeShopAroundView.postShopsUpdate(this.shopListView);
    }
    catch (Exception localException)
    {
      // On an exception nothing is posted and the loading flag stays set.
      localException.printStackTrace();
    }
  }
}
