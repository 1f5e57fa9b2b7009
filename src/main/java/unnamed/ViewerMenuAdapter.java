/*
 * Adapts a list of ActionItem menu entries to rows inflated from menu_item_cell, recycling rows
 * through an ItemHolder tag. The icon, label and click listener of each row are chosen by the
 * item's menuType, and the listeners are given this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.ImageViewerActivity;
import cn.ralrotra.client3246801.R;

import java.util.ArrayList;

public final class ViewerMenuAdapter extends BaseAdapter {

	/**
	 * Used only to get the inflater; icons and labels come from the activity's resources.
	 */
	Context context;
	/**
	 * Raw list; every element must be an ActionItem, or getView throws ClassCastException.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	final ImageViewerActivity activity;

	public ViewerMenuAdapter(ImageViewerActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The id is the position, so ids shift when items are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		View rView = convertView;
		// A recycled row is reused only if its tag is an ItemHolder; otherwise a new row is
		// inflated.
		if ((rView != null) && (rView.getTag() != null)
				&& (rView.getTag() instanceof ItemHolder)) {
			holder = (ItemHolder) rView.getTag();
		} else {
			holder = new ItemHolder(this);

            // Inflated with a null parent, so the layout params of the cell's root element are not
            // applied.
            rView = this.inflater.inflate(R.layout.menu_item_cell, null);
			holder.icon = (ImageView) rView.findViewById(R.id.item_icon);
			holder.label = (TextView) rView.findViewById(R.id.item_title);
			rView.setTag(holder);
		}

		ActionItem item = (ActionItem) this.items.get(position);

		// Only types 100 and 105 fill the row. Other types keep whatever a recycled row already
		// held.
		switch (item.menuType) {
		case 100:
			// setBackgroundDrawable sets the icon as the view's background, not as its image
			// source.
			holder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.t_coupons));
			holder.label.setText(activity.getResources().getString(R.string.menu_item_mainpage));
			// Each bind sets a new listener in place of the row's old one, so a recycled row acts
			// for its current item.
			rView.setOnClickListener(new OpenMainClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.refresh));
			holder.label.setText(activity.getResources().getString(R.string.menu_item_reload));
			rView.setOnClickListener(new ReloadClickListener(this));
			break;
		}

		return rView;
	}
}
