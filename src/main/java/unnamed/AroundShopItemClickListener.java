package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3246801.view.WeShopAroundView;

/**
 * Opens the tapped shop's detail, using the shop id at the tapped position.
 */
public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView shopListView;
  
  public AroundShopItemClickListener(WeShopAroundView paramWeShopAroundView)
  {
    this.shopListView = paramWeShopAroundView;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ActionItem localActionItem = new ActionItem();
    // The action type is fixed at 281. The item has no URL set.
    localActionItem.actionType = 281;
    new ShopDetailTask(WeShopAroundView.getActivity(this.shopListView), localActionItem, 1, ((AroundShop)WeShopAroundView.getShops(this.shopListView).get(paramInt)).id, null, null, null).execute();
  }
}
