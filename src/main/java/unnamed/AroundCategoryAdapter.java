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

/**
 * Shows category names from the list passed in. Later changes to that list appear after
 * notifyDataSetChanged.
 */
public final class AroundCategoryAdapter
  extends BaseAdapter
{
  private WeShopAroundView aroundView;
  private ArrayList categories = new ArrayList();
  private LayoutInflater inflater;
  
  @Override
  public final Object getItem(int paramInt)
  {
    return this.categories.get(paramInt);
  }
  
  public AroundCategoryAdapter(WeShopAroundView paramWeShopAroundView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.aroundView = paramWeShopAroundView;
    this.categories = paramArrayList;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  @Override
  public final int getCount()
  {
    return this.categories.size();
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    // The item id is the row position.
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AroundCategoryViewHolder localAroundCategoryViewHolder;
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof AroundCategoryViewHolder)))
    {
      localAroundCategoryViewHolder = (AroundCategoryViewHolder)paramView.getTag();
    }
    else
    {
      // A new row is inflated when there is none to reuse, and its holder is stored as its tag.
      paramView = this.inflater.inflate(R.layout.around_category_item, null);
      localAroundCategoryViewHolder = new AroundCategoryViewHolder(this.aroundView);
      localAroundCategoryViewHolder.nameText = ((TextView)paramView.findViewById(R.id.around_category_name));
      paramView.setTag(localAroundCategoryViewHolder);
    }
    AroundCategory localAroundCategory = (AroundCategory)this.categories.get(paramInt);
    // A null entry leaves the row's current text unchanged.
    if (localAroundCategory != null) {
      localAroundCategoryViewHolder.nameText.setText(localAroundCategory.name);
    }
    return paramView;
  }
}
