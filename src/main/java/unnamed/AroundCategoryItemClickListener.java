/*
 * Handles a tap on a category in the category popup. It makes that category the selected one,
 * closes the popup, resets paging to page 1, empties the shop list and shows the category name,
 * then starts the view's load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class AroundCategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView categoryView;
  
  public AroundCategoryItemClickListener(WeShopAroundView paramWeShopAroundView)
  {
    this.categoryView = paramWeShopAroundView;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The tapped position indexes the view's category list directly, so the popup rows must follow
    // that list's order.
    WeShopAroundView.setSelectedCategory(this.categoryView, (AroundCategory)WeShopAroundView.getCategories(this.categoryView).get(paramInt));
    WeShopAroundView.getCategoryPopup().dismiss();
    // Page 1 is set before the thread starts because the load task reads the current page when it
    // builds its request.
    WeShopAroundView.setCurrentPage(this.categoryView, 1);
    // The list shows empty until the first page of the category arrives.
    WeShopAroundView.getShops(this.categoryView).clear();
    WeShopAroundView.getShopAdapter(this.categoryView).notifyDataSetChanged();
    WeShopAroundView.getCategoryText(this.categoryView).setText(WeShopAroundView.getSelectedCategory(this.categoryView).name);
    new Thread(WeShopAroundView.getLoadTask(this.categoryView)).start();
  }
}
