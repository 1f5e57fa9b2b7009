/*
 * Adapts a list of feed entries to rows inflated from friend_dynamic_item. Each row's type depends
 * on whether the entry has pictures: type 0 fills the image grid and hides the count, and type 1
 * hides the grid. The avatar is loaded at 40dp through the activity's image loader. Both the row
 * and its icon open the entry's action through DialogHelper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.LayoutImageView;
import cn.ralrotra.client3246801.component.RoundImageView;
import cn.ralrotra.client3246801.view.WeShopFriendDynamicView;

/**
 * The feed's rows: an entry with pictures shows them in a grid, one without shows its text only. A
 * tap on a row or its icon opens the entry's action.
 */
public class FriendDynamicAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final WeShopFriendDynamicView view;
	private final List<FriendDynamicList.FriendDynamic> entries;

	public FriendDynamicAdapter(BaseActivity activity, WeShopFriendDynamicView view,
			List<FriendDynamicList.FriendDynamic> entries) {
		this.activity = activity;
		this.view = view;
		this.entries = entries;
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return entries.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * There are two row types, matching the 0 and 1 that getItemViewType returns; the list
	 * recycles rows only within a type.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		// This returns 0 for entries with pictures and 1 for entries without, and getView branches
		// on the same value.
		return entries.get(position).images.isEmpty() ? 1 : 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final FriendDynamicList.FriendDynamic entry = entries.get(position);
		View row = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, parent, false);
		// One listener serves both the row and the icon, so both open the same entry's action;
		// entry is final so the inner class can capture it.
		View.OnClickListener open = new View.OnClickListener() {
			public void onClick(View v) {
				DialogHelper.openAction(activity, entry.action, null);
			}
		};
		RoundImageView avatar = (RoundImageView) row.findViewById(R.id.fd_avatar);
		TextView nameText = (TextView) row.findViewById(R.id.fd_name);
		TextView timeText = (TextView) row.findViewById(R.id.fd_time);
		TextView titleText = (TextView) row.findViewById(R.id.fd_title);
		TextView summaryText = (TextView) row.findViewById(R.id.fd_summary);
		ImageView icon = (ImageView) row.findViewById(R.id.fd_icon);
		if (getItemViewType(position) == 0) {
			FriendDynamicViewHolder holder = new FriendDynamicViewHolder(view);
			holder.images = (LayoutImageView) row.findViewById(R.id.fd_images);
			// The grid gets every picture path of the entry and loads them with the activity.
			holder.images.setImageResource(activity, entry.images);
			row.findViewById(R.id.fd_count).setVisibility(View.GONE);
		} else {
			FriendDynamicTextViewHolder holder = new FriendDynamicTextViewHolder(view);
			holder.countText = (TextView) row.findViewById(R.id.fd_count);
			holder.countText.setVisibility(View.GONE);
			row.findViewById(R.id.fd_images).setVisibility(View.GONE);
		}
		// This is 40dp in pixels, for example 80px at density 2. The same value sizes the image
		// the URL asks for and the bitmap the loader scales to, while activity.defaultImage shows
		// until the avatar arrives.
		int size = BitmapUtils.dip2px(activity, 40);
		activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, entry.avatar, size, size), avatar,
				activity.defaultImage, size, size, null, 0);
		nameText.setText(entry.name);
		timeText.setText(entry.time);
		titleText.setText(entry.title);
		summaryText.setText(entry.summary);
		row.setOnClickListener(open);
		icon.setOnClickListener(open);
		return row;
	}
}
