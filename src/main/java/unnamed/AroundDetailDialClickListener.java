/*
 * Holds the shop and the detail view, so a click can start the dial intent from the view's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3246801.view.WeShopAroundDetailView;

/**
 * Opens the dialer with the shop's number filled in. ACTION_DIAL does not place the call itself.
 */
public final class AroundDetailDialClickListener implements View.OnClickListener
{
    private AroundShop shop;
    private WeShopAroundDetailView detailView;
    
    public AroundDetailDialClickListener(WeShopAroundDetailView aDetailView, AroundShop aShop)
    {
        detailView = aDetailView;
        shop = aShop;
    }
    
    @Override
    public final void onClick(View v)
    {
        // An empty phone string does nothing.
        if (!shop.phone.equals(""))
        {
            // The number goes into a tel: URI as it stands, with no formatting.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
        }
    }
}
