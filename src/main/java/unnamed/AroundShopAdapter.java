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

/**
 * Shows shop rows from the list passed in, so rows added to that list appear after
 * notifyDataSetChanged.
 */
public final class AroundShopAdapter
  extends BaseListAdapter
{
  private WeShopAroundView aroundView;
  private BaseActivity activity;
  private LayoutInflater inflater;
  private ArrayList shops = new ArrayList();
  
  @Override
  public final Object getItem(int paramInt)
  {
    return this.shops.get(paramInt);
  }
  
  AroundShopAdapter(WeShopAroundView paramWeShopAroundView, BaseActivity paramBaseActivity, AdapterConfig paramAdapterConfig, ArrayList paramArrayList, ListView paramListView)
  {
    super(paramBaseActivity, paramAdapterConfig, paramArrayList);
    this.aroundView = paramWeShopAroundView;
    this.activity = paramBaseActivity;
    this.shops = paramArrayList;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  @Override
  public final int getCount()
  {
    return this.shops.size();
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    // The item id is the row position.
    return paramInt;
  }
  
  @Override
  protected final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AroundShopViewHolder localAroundShopViewHolder;
    // A row is reused only when its tag is an AroundShopViewHolder. Otherwise it is inflated and
    // tagged.
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof AroundShopViewHolder)))
    {
      localAroundShopViewHolder = (AroundShopViewHolder)paramView.getTag();
    }
    else
    {
      paramView = this.inflater.inflate(R.layout.around_shop_item, null);
      localAroundShopViewHolder = new AroundShopViewHolder(this.aroundView);
      localAroundShopViewHolder.shopImage = ((RoundImageView)paramView.findViewById(R.id.around_shop_image));
      localAroundShopViewHolder.discountText = ((TextView)paramView.findViewById(R.id.around_shop_discount));
      localAroundShopViewHolder.nameText = ((TextView)paramView.findViewById(R.id.around_shop_name));
      localAroundShopViewHolder.hoursText = ((TextView)paramView.findViewById(R.id.around_shop_hours));
      localAroundShopViewHolder.addressText = ((TextView)paramView.findViewById(R.id.around_shop_address));
      paramView.setTag(localAroundShopViewHolder);
    }
    AroundShop localAroundShop = (AroundShop)this.shops.get(paramInt);
    // An empty image address skips the image, leaving it as it is. The image is loaded at 70x70.
    if (localAroundShop != null)
    {
      if (!localAroundShop.imageUrl.equals("")) {
        this.activity.imageLoader.loadImage(this.activity, localAroundShop.imageUrl, localAroundShopViewHolder.shopImage, 70, 70, "", 0);
      }
      localAroundShopViewHolder.nameText.setText(localAroundShop.name);
      // Opening hours always get the fixed label. With no hours, a fixed fallback text is shown.
      if (!localAroundShop.openHours.equals("")) {
        localAroundShopViewHolder.hoursText.setText("营业时间: " + localAroundShop.openHours);
      } else {
        localAroundShopViewHolder.hoursText.setText("营业时间: 暂无");
      }
      localAroundShopViewHolder.addressText.setText(localAroundShop.address);
      // Discount type 1 shows a fixed badge text on a colour background. Any other type makes the
      // badge INVISIBLE, so it keeps its space.
      switch (localAroundShop.discountType)
      {
      case 1: 
        localAroundShopViewHolder.discountText.setVisibility(View.VISIBLE);
        localAroundShopViewHolder.discountText.setText("折");
        localAroundShopViewHolder.discountText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.yellow));
        break;
      default: 
        localAroundShopViewHolder.discountText.setVisibility(View.INVISIBLE);
        break;
      }
    }
    return paramView;
  }
}
