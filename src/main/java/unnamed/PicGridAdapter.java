/*
 * Adapts the evaluation page's picture list to a grid of square cells, dip2px(64) pixels on a
 * side. The adapter reads the same list object the page passed in, so entries the page adds show
 * on the next redraw.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

/** The picked pictures of an evaluation, the last cell adding more. */
public final class PicGridAdapter extends BaseAdapter {
	private final WeShopEvaluationView page;
	private final ArrayList<AlbumPhoto> pics;

	public PicGridAdapter(WeShopEvaluationView page, ArrayList<AlbumPhoto> pics) {
		this.page = page;
		this.pics = pics;
	}

	@Override
	public int getCount() {
		// Every entry takes one cell, the last one included, and that last one is drawn as the add
		// cell.
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	public AlbumPhoto getPicItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh ImageView is built on every call and convertView is not used, so no cell carries
		// over an image or a listener from another position.
		ImageView cell = new ImageView(parent.getContext());
		int size = BitmapUtils.dip2px(parent.getContext(), 64);
		cell.setLayoutParams(new android.widget.AbsListView.LayoutParams(size, size));
		// The cell at the last index gets the add icon and the add listener instead of its
		// picture. With three entries, positions 0 and 1 show pictures and position 2 shows the
		// add icon.
		if (position == pics.size() - 1) {
			cell.setImageResource(R.drawable.weshop_add_pic);
			cell.setOnClickListener(new WeShopEvaluationAddPicListener(page));
		} else
			WeShopEvaluationView.getActivity(page).imageLoader.loadImage(parent.getContext(), pics.get(position).path, cell,
					size, size, null, ImageLoader.MODE_LOCAL_FILE);
		return cell;
	}
}
