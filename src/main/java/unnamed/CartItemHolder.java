/*
 * Holds the views of one cart row for the cart view. The fields are package-private so code in
 * this package can fill them, and the constructor keeps nothing from the WeShopCartView it
 * receives.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.view.WeShopCartView;

public final class CartItemHolder
{
  ImageView badgeImage;
  LinearLayout bottomLayout;
  TextView countText;
  TextView nameText;
  ImageView photoView;
  TextView priceText;
  TextView removeText;
  TextView stockText;
  TextView statusText;
  LinearLayout topLayout;
  TextView totalText;
  
  CartItemHolder(WeShopCartView paramWeShopCartView) {}
}
