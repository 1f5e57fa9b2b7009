/*
 * Binds CommentItem entries to rows of the weshop_detail_comment_item layout for the detail page's
 * comment list. getView inflates a row once and keeps its widgets in a DetailCommentViewHolder
 * stored as the row's tag. On every call it then refreshes visibility and content from the item
 * and attaches new delete, reply and avatar listeners. The items list is shared with those
 * listeners, which read it by position and, through the delete path, remove entries from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.LayoutImageView;
import cn.ralrotra.client3246801.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailItemAdapter extends BaseAdapter {

	final WeShopDetailPageView detailView;
	/**
	 * Package-visible so the delete-fade and reply listeners can read and change the same list
	 * this adapter counts. Its elements are cast to CommentItem in getView.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Avatar size in pixels, computed once from 40.0F by BitmapUtils.dip2px and used for both request
	 * and display.
	 */
	private int iconSizePx;
	
	/**
	 * Both the inflater and the avatar size come from the detail view's activity, so that activity
	 * must be available when the adapter is built.
	 */
	public DetailItemAdapter(WeShopDetailPageView detailView, ArrayList items) {
		this.detailView = detailView;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailView));
		this.items = items;
		this.iconSizePx = BitmapUtils.dip2px(WeShopDetailPageView.getActivity(detailView), 40.0F);
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentItem item = (CommentItem) this.items.get(position);
		DetailCommentViewHolder viewHolder = null;
		if (item != null) {
			// With no recycled row, the layout is inflated and each widget is looked up once. A
			// recycled row reuses the holder from its tag, so every branch below sets visibility
			// explicitly; otherwise the row could keep state from the item it showed before.
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.weshop_detail_comment_item, null);
				viewHolder = new DetailCommentViewHolder(this);
				viewHolder.avatar = ((ImageView) convertView.findViewById(R.id.comment_avatar));
				viewHolder.nickname = ((TextView) convertView.findViewById(R.id.comment_nick));
				viewHolder.badge = ((ImageView) convertView.findViewById(R.id.comment_badge));
				viewHolder.timeText = ((TextView) convertView.findViewById(R.id.comment_time));
				viewHolder.contentText = ((TextView) convertView.findViewById(R.id.comment_content));
				viewHolder.replyButton = ((ImageView) convertView.findViewById(R.id.action_icon));
				viewHolder.deleteButton = ((TextView) convertView.findViewById(R.id.comment_delete));
				viewHolder.images = ((LayoutImageView) convertView.findViewById(R.id.comment_pics));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (DetailCommentViewHolder) convertView.getTag();
			}
			if ((item.pics == null) || (item.pics.size() <= 0)) {
				viewHolder.images.setVisibility(View.GONE);
			} else {
				viewHolder.images.setVisibility(View.VISIBLE);
				viewHolder.images.setImageResource(WeShopDetailPageView.getActivity(detailView), item.pics);
			}
			// Fields avatar, nick, time and content must be non-null because they are compared with
			// equals. An empty string hides the matching view.
			if (!item.avatar.equals("")) {
				viewHolder.avatar.setVisibility(View.VISIBLE);
				// DebugLog.getImageUrl builds the avatar URL for a square of iconSizePx. The same
				// size goes to the loader along with the activity's defaultImage, so the requested
				// and displayed sizes match.
				WeShopDetailPageView.getActivity(detailView).imageLoader
						.loadImage(WeShopDetailPageView.getActivity(detailView),
								DebugLog.getImageUrl(WeShopDetailPageView.getActivity(detailView), item.avatar, this.iconSizePx,
										this.iconSizePx), viewHolder.avatar, WeShopDetailPageView.getActivity(detailView).defaultImage,
								this.iconSizePx, this.iconSizePx, null, 0);
			} else {
				viewHolder.avatar.setVisibility(View.GONE);
			}
			if (!item.nick.equals("")) {
				viewHolder.nickname.setVisibility(View.VISIBLE);
				viewHolder.nickname.setText(item.nick);
			} else {
				viewHolder.nickname.setVisibility(View.GONE);
			}
			// A gender of 0 hides the badge, 1 picks one image and any other value the other.
			if (item.gender != 0) {
				viewHolder.badge.setVisibility(View.VISIBLE);
				if (item.gender == 1) {
					viewHolder.badge.setImageResource(R.drawable.weshop_gender_male);
				} else {
					viewHolder.badge.setImageResource(R.drawable.weshop_gender_female);
				}
			} else {
				viewHolder.badge.setVisibility(View.GONE);
			}
			if (!item.time.equals("")) {
				viewHolder.timeText.setVisibility(View.VISIBLE);
				viewHolder.timeText.setText(item.time);
			} else {
				viewHolder.timeText.setVisibility(View.GONE);
			}
			if (!item.content.equals("")) {
				viewHolder.contentText.setVisibility(View.VISIBLE);
				viewHolder.contentText.setText(item.content);
			} else {
				viewHolder.contentText.setVisibility(View.GONE);
			}
			if (item.canDelete) {
				viewHolder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				viewHolder.deleteButton.setVisibility(View.GONE);
			}
			// New listeners are attached on every bind, replacing those of the previous item when
			// the row is recycled. The delete and reply listeners also capture the position the
			// row was bound for.
			viewHolder.deleteButton.setOnClickListener(new ItemDeleteClickListener(this, item, position));
			viewHolder.replyButton.setOnClickListener(new ReplyClickListener(this, item, position));
			viewHolder.avatar.setOnClickListener(new UserAvatarClickListener(this, item));
		}
		return convertView;
	}
}
