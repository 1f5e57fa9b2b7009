/*
 * Supplies PhotoItems to an AdapterView. Each item becomes a square ImageView one eighth of the
 * activity's screen width on a side, with its picture loaded through the activity's imageLoader
 * and a click that opens the home page of the photo's user.
 */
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

  public WeShopDetailImageAdapter(WeShopDetailPageView page, ArrayList<PhotoItem> items)
  {
    this.page = page;
    this.items = items;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The id is simply the position.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    PhotoItem item = this.items.get(position);
    View view = convertView;
    // A new ImageView is built on every call and convertView is not reused. A null item returns
    // convertView exactly as it was passed in.
    if (item != null)
    {
      view = new ImageView(WeShopDetailPageView.getActivity(this.page));
      ((ImageView)view).setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.page).screenWidth / 8, WeShopDetailPageView.getActivity(this.page).screenWidth / 8));
      WeShopDetailPageView.getActivity(this.page).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.page), item.picUrl, (ImageView)view, WeShopDetailPageView.getActivity(this.page).screenWidth / 8, WeShopDetailPageView.getActivity(this.page).screenWidth / 8, null, 0);
      ((ImageView)view).setOnClickListener(new WeShopDetailImageClickListener(this, item));
    }
    return view;
  }
}
