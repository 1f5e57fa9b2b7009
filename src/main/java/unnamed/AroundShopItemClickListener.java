/*
 * Opens the detail of a tapped shop by running a ShopDetailTask. The task gets a new ActionItem of
 * action type 281 and the id of the shop at that position in the view's shop list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView shopListView;
  
  public AroundShopItemClickListener(WeShopAroundView shopListView)
  {
    this.shopListView = shopListView;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 281;
    // The position indexes the shared shop list directly, so the list must still hold the tapped
    // row when the tap arrives.
    new ShopDetailTask(WeShopAroundView.getActivity(this.shopListView), actionItem, 1, ((AroundShop)WeShopAroundView.getShops(this.shopListView).get(position)).id, null, null, null).execute();
  }
}
