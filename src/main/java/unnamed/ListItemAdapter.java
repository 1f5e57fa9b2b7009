/*
 * Adapter that turns ListItemData entries into list rows. getItemView inflates a row only when no
 * recycled view is offered, keeps that row's child views in an ItemViewHolder stored as the view's
 * tag, fills the thumbnail, title and summary, and hides the rest. AdapterRefreshTask replaces the
 * items field and then calls notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.MListView;

import java.util.List;

public final class ListItemAdapter extends BaseListAdapter {
  public ListItemAdapter(MListView listView, BaseActivity context, AdapterConfig adapterConfig,List items) {
	  super(context,adapterConfig,items);

    this.listView = listView;
    this.activity = context;
    this.inflater = LayoutInflater.from(context);
    // getCount, getItem and getItemView all read this field, and AdapterRefreshTask swaps it
    // directly when the list reloads.
    this.items = items;
  }

  final MListView listView;
  private BaseActivity activity;

  private LayoutInflater inflater;
  List items;
  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {

    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // An id follows the row position, not the item at that position.
    return position;
  }

  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent) {
    ListItemData itemData = (ListItemData) items.get(position);

    ItemViewHolder holder;

    // 自定义视图
    if (convertView == null) {

      // A null convertView means there is no recycled row, so the holder is built and its views
      // are looked up only once for each inflated view.
      holder = new ItemViewHolder(listView);
      // 获取列表项布局的视图
      convertView = inflater.inflate(R.layout.list_item, null);



      holder .thumbnail = (ImageView) convertView.findViewById(R.id.listitem_icon);
      holder.title = (TextView) convertView.findViewById(R.id.itemTitle);
      holder.date = (TextView) convertView.findViewById(R.id.itemDate);
      holder.summary = (TextView) convertView.findViewById(R.id.itemSummary);
      holder.extra = (TextView) convertView.findViewById(R.id.itemExtra);
      holder.badge = (ImageView) convertView.findViewById(R.id.itemBadge);
      holder.footer = (TextView) convertView.findViewById(R.id.itemFooter);

      // 设置控件集到convertView
      convertView.setTag(holder);
    } else {
      holder = (ItemViewHolder) convertView.getTag();
    }


    // Requires at least one image entry; an empty first URL hides the thumbnail and removes its
    // space from the layout.
    if (!itemData. images.get(0).equals("")) {
      holder.thumbnail.setVisibility(View.VISIBLE);

      // The thumbnail is requested as a square 95dp box in pixels, for example about 285 by 285 at
      // a screen density of 3.
      int w = BitmapUtils.dip2px(activity, 95.0F);
      int h = w;

      activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity,
          itemData. images.get(0), w, h), holder.thumbnail, activity.defaultImage,
          w, h, null, 0);

    } else {
      holder.thumbnail.setVisibility(View.GONE);
    }

    // 设置标题
    if (!itemData. title.equals("")) {
      holder.title.setVisibility(View.VISIBLE);
      holder.title.setText(Html.fromHtml(itemData. title));
    } else {
      holder.title.setVisibility(View.GONE);
    }
    // 设置内容摘要
    if (itemData. summary  != null) {
      holder.summary.setVisibility(View.VISIBLE);
      holder.summary.setText(itemData. summary .getText());
    } else {
      holder.summary.setVisibility(View.GONE);
    }
    // 隐藏日期、附加信息、图标和底部footer

    holder.date.setVisibility(View.GONE);
    holder.extra.setVisibility(View.GONE);
    holder.badge.setVisibility(View.GONE);
    holder.footer.setVisibility(View.GONE);



    // A new listener is attached on every bind, so a recycled view opens the action of the item
    // now at its position.
    convertView.setOnClickListener(new ItemClickListener(this, itemData));
    return convertView;
  }
}
