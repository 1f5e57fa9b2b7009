/*
 * Holds the found items as rows of ActionItem arrays and renders each row as a horizontal strip of
 * half-screen-wide cells, each with an image and a title. The view pushes every newly loaded page
 * through setRows, which asks the view whether a new search began and then either replaces or
 * appends. Rows are built fresh on every getView call.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopShopHomeView;

/**
 * The found items, two a row; a tap opens the item. New rows are appended, unless a new search
 * replaces them.
 */
public final class ShopHomeItemAdapter extends BaseAdapter {
	private WeShopShopHomeView view;
	private BaseActivity activity;
	/**
	 * Owned list: the constructor and setRows copy the caller's elements in, so later changes to
	 * the passed lists do not reach the adapter.
	 */
	private ArrayList<ActionItem[]> rows = new ArrayList<ActionItem[]>();

	public ShopHomeItemAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList<ActionItem[]> rows) {
		this.view = view;
		this.activity = activity;
		this.rows.addAll(rows);
	}

	public void setRows(ArrayList<ActionItem[]> rows) {
		if (WeShopShopHomeView.isNewSearch(view))
			this.rows.clear();
		this.rows.addAll(rows);
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(activity);
		// Each cell is half the screen width, so two cells fill a row; on a 1080-pixel-wide screen
		// each image is 540 by 540.
		int size = activity.screenWidth / 2;
		// An array with fewer than two items leaves the rest of the row empty, and a longer one
		// runs past the screen width.
		for (final ActionItem item : rows.get(position)) {
			LinearLayout cell = new LinearLayout(activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			ImageView image = new ImageView(activity);
			cell.addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, item.iconUrl, size, size), image,
					activity.defaultImage, size, size, null, 0);
			TextView title = new TextView(activity);
			title.setText(item.title);
			cell.addView(title);
			// The final item is captured for each cell, so every cell opens its own item.
			cell.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DialogHelper.openAction(activity, item, null);
				}
			});
			row.addView(cell, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		return row;
	}
}
