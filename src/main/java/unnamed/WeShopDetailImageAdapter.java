package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopDetailImageAdapter extends BaseAdapter
{
  private ArrayList<PhotoItem> items;
  final WeShopDetailPageView page;

  public WeShopDetailImageAdapter(WeShopDetailPageView paramWeShopDetailPageView, ArrayList<PhotoItem> paramArrayList)
  {
    this.page = paramWeShopDetailPageView;
    this.items = paramArrayList;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  /**
   * The position doubles as the id.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Builds a new ImageView on every call instead of reusing the given view. A null item returns
   * the given view unchanged.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PhotoItem localPhotoItem = this.items.get(paramInt);
    View localObject = paramView;
    if (localPhotoItem != null)
    {
      localObject = new ImageView(WeShopDetailPageView.getActivity(this.page));
      ((ImageView)localObject).setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.page).screenWidth / 8, WeShopDetailPageView.getActivity(this.page).screenWidth / 8));
      WeShopDetailPageView.getActivity(this.page).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.page), localPhotoItem.picUrl, (ImageView)localObject, WeShopDetailPageView.getActivity(this.page).screenWidth / 8, WeShopDetailPageView.getActivity(this.page).screenWidth / 8, null, 0);
      ((ImageView)localObject).setOnClickListener(new WeShopDetailImageClickListener(this, localPhotoItem));
    }
    return localObject;
  }
}
