/*
 * Keeps the name text of one category row, stored as its tag by AroundCategoryAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class AroundCategoryViewHolder
{
  TextView nameText;
  
  public AroundCategoryViewHolder(WeShopAroundView paramWeShopAroundView) {}
}
