/*
 * Builds each row in code: a horizontal LinearLayout holding a 48dp square picture and the title.
 * Rows are made anew on every call. items is package-private and read on each call, so a change to
 * the list shows after notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.CListFullView;

/** The item rows of a full list: picture and title; a tap opens the item's action. */
public class ItemListAdapter extends BaseAdapter {
	List items;
	private final BaseActivity activity;
	private final ImageLoader imageLoader;

	public ItemListAdapter(CListFullView view, BaseActivity activity, ImageLoader imageLoader, List items) {
		this.activity = activity;
		this.imageLoader = imageLoader;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The list is raw, so it must hold only ListItem objects; any other element throws
		// ClassCastException here.
		final ListItem item = (ListItem) items.get(position);
		LinearLayout row = new LinearLayout(activity);
		// This is 48dp in pixels, for example 144 at density 3. It is used for the view size, the
		// URL's requested size and the scaled bitmap.
		int size = BitmapUtils.dip2px(activity, 48);
		ImageView image = new ImageView(activity);
		row.addView(image, new LinearLayout.LayoutParams(size, size));
		imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, item.image, size, size), image,
				activity.defaultImage, size, size, null, 0);
		TextView title = new TextView(activity);
		title.setText(item.title);
		row.addView(title);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogHelper.openAction(activity, item.action, null);
			}
		});
		return row;
	}
}
