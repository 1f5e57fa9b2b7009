/*
 * Fills the rows of the category list shown by the around view. Each row is the
 * around_category_item layout with a single name text, filled from the AroundCategory at that
 * position. The constructor stores the list it is given by reference, so count and items follow
 * changes its owner makes once notifyDataSetChanged is called. The inflater comes from the
 * activity's layout inflater service, and rows are reused through a holder kept as the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter
  extends BaseAdapter
{
  private WeShopAroundView aroundView;
  /**
   * The empty list set here is replaced by the one passed to the constructor.
   */
  private ArrayList categories = new ArrayList();
  private LayoutInflater inflater;
  
  @Override
  public final Object getItem(int position)
  {
    return this.categories.get(position);
  }
  
  public AroundCategoryAdapter(WeShopAroundView aroundView, BaseActivity activity, ArrayList categories)
  {
    this.aroundView = aroundView;
    this.categories = categories;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  @Override
  public final int getCount()
  {
    return this.categories.size();
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The id is the position itself, so row 3 has id 3; ids shift whenever the list changes.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AroundCategoryViewHolder holder;
    // A recycled view is reused only when its tag is an AroundCategoryViewHolder. A view tagged
    // with any other holder type is inflated afresh.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundCategoryViewHolder)))
    {
      holder = (AroundCategoryViewHolder)convertView.getTag();
    }
    else
    {
      // A new row is inflated when there is none to reuse, and its holder is stored as its tag.
      convertView = this.inflater.inflate(R.layout.around_category_item, null);
      holder = new AroundCategoryViewHolder(this.aroundView);
      holder.nameText = ((TextView)convertView.findViewById(R.id.around_category_name));
      convertView.setTag(holder);
    }
    AroundCategory category = (AroundCategory)this.categories.get(position);
    // A null entry leaves the row with whatever text it held before reuse.
    if (category != null) {
      holder.nameText.setText(category.name);
    }
    return convertView;
  }
}
