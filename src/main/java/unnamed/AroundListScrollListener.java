/*
 * Reacts to scrolling of the around shop list. While scrolling, the search box loses its cursor
 * and shows its hint and icon again if it is empty. When the last row comes into view, the
 * listener asks for the next page, using the last-first-visible mark, page count and loading flag
 * kept on WeShopAroundView to avoid duplicate loads.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class AroundListScrollListener
  implements OnListScrollListener
{
  private WeShopAroundView shopListView;
  
  public AroundListScrollListener(WeShopAroundView shopListView)
  {
    this.shopListView = shopListView;
  }
  
  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    DebugLog.log("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.shopListView).getScrollState());
    // Any scroll state above 0 counts as moving.
    if (WeShopAroundView.getScrollListener(this.shopListView).getScrollState() > 0)
    {
      WeShopAroundView.getSearchInput(this.shopListView).setCursorVisible(false);
      if (WeShopAroundView.getSearchInput(this.shopListView).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchInput(this.shopListView).setHint(R.string.around_search_hint);
        WeShopAroundView.getSearchIcon(this.shopListView).setVisibility(View.VISIBLE);
      }
    }
    // Load the next page once the end of the list is reached
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != WeShopAroundView.getLastFirstVisibleItem(this.shopListView)))
    {
      // The load needs more rows than fit on screen, the last row visible, and a first position
      // other than the one recorded. With 20 rows and 8 visible, firstVisible 12 qualifies once;
      // recording 12 here stops later events at 12 from loading again.
      WeShopAroundView.setLastFirstVisibleItem(this.shopListView, firstVisible);
      // No load starts on the last page (page 3 of 3, for example) or while a load is still
      // running.
      if ((WeShopAroundView.getCurrentPage(this.shopListView) < WeShopAroundView.getPageCount(this.shopListView)) && (!WeShopAroundView.isLoading(this.shopListView)))
      {
        WeShopAroundView.setRefresh(this.shopListView, false);
        WeShopAroundView.nextPage(this.shopListView);
        new Thread(WeShopAroundView.getLoadTask(this.shopListView)).start();
      }
    }
  }
}
