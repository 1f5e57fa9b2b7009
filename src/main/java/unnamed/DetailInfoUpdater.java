/*
 * Copies the current shop's fields from a WeShopAroundDetailView into its text views, logo image,
 * web view and discount badge, and sets the activity header title. Nothing happens when the view
 * has no shop. Each string field must be non-null, since it is compared with equals, and an empty
 * string marks a missing value. For most empty fields the view is left as it was, while the name,
 * business hours and phone fall back to an unsettled title, a "none yet" hours text and an
 * unsettled string.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAroundDetailView;

public final class DetailInfoUpdater implements Runnable
{
    private WeShopAroundDetailView detailView;
    
    public DetailInfoUpdater(WeShopAroundDetailView aDetailView)
    {
        detailView = aDetailView;
    }
    
    @Override
    public final void run()
    {
        //填充商家详情
        if (WeShopAroundDetailView.getShop(detailView) != null)
        {
            // A non-empty name goes to both the name text and the header; an empty name sets only
            // the header and leaves the name text unchanged.
            if (!WeShopAroundDetailView.getShop(detailView).name.equals(""))
            {
                WeShopAroundDetailView.getNameText(detailView).setText(WeShopAroundDetailView.getShop(detailView).name);
                WeShopAroundDetailView.getActivity(detailView).setHeaderTitle(WeShopAroundDetailView.getShop(detailView).name);
            }
            else
            {
                WeShopAroundDetailView.getActivity(detailView).setHeaderTitle(WeShopAroundDetailView.getActivity(detailView).getString(R.string.myshop_unsettledtitle));
            }
            // An empty logo URL skips loading, so the logo view keeps its current image.
            if (!WeShopAroundDetailView.getShop(detailView).logoUrl.equals(""))
            {
                WeShopAroundDetailView.getActivity(detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(detailView), WeShopAroundDetailView.getShop(detailView).logoUrl, WeShopAroundDetailView.getLogoImage(detailView), 70, 70, "", 0);
            }
            // Both branches write the same "营业时间: " prefix, so only the part after it depends on
            // the field.
            if (!WeShopAroundDetailView.getShop(detailView).businessHours.equals(""))
            {
                WeShopAroundDetailView.getHoursText(detailView).setText("营业时间: " + WeShopAroundDetailView.getShop(detailView).businessHours);
            }
            else
            {
                WeShopAroundDetailView.getHoursText(detailView).setText("营业时间: 暂无");
            }
            if (!WeShopAroundDetailView.getShop(detailView).address.equals(""))
            {
                WeShopAroundDetailView.getAddressText(detailView).setText(WeShopAroundDetailView.getShop(detailView).address);
            }
            if (!WeShopAroundDetailView.getShop(detailView).intro.equals(""))
            {
                WeShopAroundDetailView.getIntroText(detailView).setText(WeShopAroundDetailView.getShop(detailView).intro);
            }
            if (!WeShopAroundDetailView.getShop(detailView).phone.equals(""))
            {
                WeShopAroundDetailView.getPhoneText(detailView).setText(WeShopAroundDetailView.getShop(detailView).phone);
            }
            else
            {
                WeShopAroundDetailView.getPhoneText(detailView).setText(R.string.myshop_unsettled);
            }
            // The web view loads the shop page only when a URL is given; otherwise it keeps
            // whatever it last showed.
            if (!WeShopAroundDetailView.getShop(detailView).pageUrl.equals(""))
            {
                WeShopAroundDetailView.getWebView(detailView).loadUrl(WeShopAroundDetailView.getShop(detailView).pageUrl);
            }
            
            if (!WeShopAroundDetailView.getShop(detailView).remark.equals(""))
            {
                WeShopAroundDetailView.getRemarkText(detailView).setText(WeShopAroundDetailView.getShop(detailView).remark);
            }
            
            //优惠类型为1时显示“折”标记，否则隐藏
            switch (WeShopAroundDetailView.getShop(detailView).discountType)
            {
                case 1:
                    WeShopAroundDetailView.getDiscountBadge(detailView).setText("折");
                    WeShopAroundDetailView.getDiscountBadge(detailView).setBackgroundColor(detailView.getResources().getColor(R.color.yellow));
                    break;
                default:
                    WeShopAroundDetailView.getDiscountBadge(detailView).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
