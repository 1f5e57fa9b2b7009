/*
 * Holds the five views of one shop row, looked up once at inflation by AroundShopAdapter and kept
 * as the row's tag so reused rows skip the lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3246801.component.RoundImageView;
import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class AroundShopViewHolder
{
  TextView addressText;
  TextView discountText;
  TextView hoursText;
  TextView nameText;
  RoundImageView shopImage;
  
  public AroundShopViewHolder(WeShopAroundView paramWeShopAroundView) {}
}
