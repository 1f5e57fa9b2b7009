/*
 * Builds the rows of the nearby shop list on top of BaseListAdapter, which receives the activity,
 * the config and the same shop list. Each row shows the shop's image through the activity's image
 * loader, along with its name, opening hours, address and a discount badge. Row views are reused
 * through an AroundShopViewHolder kept as the view tag. The shop list is shared with
 * WeShopAroundView, whose listeners clear and refill it and then call notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.RoundImageView;
import cn.ralrotra.client3246801.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter
  extends BaseListAdapter
{
  private WeShopAroundView aroundView;
  private BaseActivity activity;
  private LayoutInflater inflater;
  private ArrayList shops = new ArrayList();
  
  @Override
  public final Object getItem(int position)
  {
    return this.shops.get(position);
  }
  
  /**
   * AroundShopsUpdateRunnable creates this adapter, passing the view's scroll listener as the
   * config.
   */
  AroundShopAdapter(WeShopAroundView aroundView, BaseActivity activity, AdapterConfig config, ArrayList shops, ListView listView)
  {
    super(activity, config, shops);
    this.aroundView = aroundView;
    this.activity = activity;
    this.shops = shops;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  @Override
  public final int getCount()
  {
    return this.shops.size();
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
    AroundShopViewHolder holder;
    // A recycled view is reused only when its tag is an AroundShopViewHolder; any other view is
    // inflated and its five child views are looked up once.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundShopViewHolder)))
    {
      holder = (AroundShopViewHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.around_shop_item, null);
      holder = new AroundShopViewHolder(this.aroundView);
      holder.shopImage = ((RoundImageView)convertView.findViewById(R.id.around_shop_image));
      holder.discountText = ((TextView)convertView.findViewById(R.id.around_shop_discount));
      holder.nameText = ((TextView)convertView.findViewById(R.id.around_shop_name));
      holder.hoursText = ((TextView)convertView.findViewById(R.id.around_shop_hours));
      holder.addressText = ((TextView)convertView.findViewById(R.id.around_shop_address));
      convertView.setTag(holder);
    }
    AroundShop shop = (AroundShop)this.shops.get(position);
    // An empty image address skips the image, leaving it as it is. The image is loaded at 70x70.
    if (shop != null)
    {
      if (!shop.imageUrl.equals("")) {
        this.activity.imageLoader.loadImage(this.activity, shop.imageUrl, holder.shopImage, 70, 70, "", 0);
      }
      holder.nameText.setText(shop.name);
      // The hours line reads "营业时间: " plus the hours, for example "营业时间: 9:00-21:00". Empty hours
      // give "营业时间: 暂无", meaning none yet.
      if (!shop.openHours.equals("")) {
        holder.hoursText.setText("营业时间: " + shop.openHours);
      } else {
        holder.hoursText.setText("营业时间: 暂无");
      }
      holder.addressText.setText(shop.address);
      // Only discount type 1 shows the badge, as the character "折" on a yellow background.
      switch (shop.discountType)
      {
      case 1: 
        holder.discountText.setVisibility(View.VISIBLE);
        holder.discountText.setText("折");
        holder.discountText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.yellow));
        break;
      default: 
        // The badge is hidden explicitly because a reused row may still show it from a discounted
        // shop; INVISIBLE keeps the badge's space in the layout.
        holder.discountText.setVisibility(View.INVISIBLE);
        break;
      }
    }
    return convertView;
  }
}
