/*
 * Renders the comments held by WeShopCommentListView, reading the list through its static accessor
 * on every call, so the count and items follow the view's current data. Rows are inflated once
 * from weshop_comment_list_item and recycled through a WeShopCommentHolder tag. Every bind resets
 * the avatar, name, gender, time, text, pictures and reply listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.LayoutImageView;
import cn.ralrotra.client3246801.view.WeShopCommentListView;

/** The rows of the comment list; a row's reply link starts a reply to it. */
public final class WeShopCommentAdapter extends BaseAdapter {
	private WeShopCommentListView view;

	public WeShopCommentAdapter(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		return WeShopCommentListView.getComments(view).size();
	}

	@Override
	public Object getItem(int position) {
		return WeShopCommentListView.getComments(view).get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseActivity activity = (BaseActivity) WeShopCommentListView.getContext(view);
		WeShopCommentHolder holder;
		// A non-null convertView is taken to come from this adapter, so its tag is cast to
		// WeShopCommentHolder without a check.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_comment_list_item, null);
			holder = new WeShopCommentHolder(view);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.comment_list_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.comment_list_name);
			holder.genderView = (ImageView) convertView.findViewById(R.id.comment_list_gender);
			holder.timeView = (TextView) convertView.findViewById(R.id.comment_list_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_list_content);
			holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.comment_list_pics);
			holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.comment_list_reply);
			convertView.setTag(holder);
		} else {
			holder = (WeShopCommentHolder) convertView.getTag();
		}
		final CommentItem item = (CommentItem) getItem(position);
		// Avatars are requested and drawn at 40 dp, converted to pixels through
		// BitmapUtils.dip2px.
		int size = BitmapUtils.dip2px(activity, 40);
		activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, item.avatar, size, size), holder.avatarView,
				activity.defaultImage, size, size, null, 0);
		holder.nameView.setText(item.nick);
		// Gender 0 hides the icon; 1 shows the male icon, and any other nonzero value shows the
		// female icon.
		holder.genderView.setVisibility(item.gender == 0 ? View.GONE : View.VISIBLE);
		holder.genderView.setImageResource(item.gender == 1 ? R.drawable.weshop_gender_male : R.drawable.weshop_gender_female);
		holder.timeView.setText(item.time);
		holder.contentView.setText(item.content);
		// The picture view is hidden when the list is empty, but the list is still passed to it on
		// the next line.
		holder.imagesView.setVisibility(item.pics.isEmpty() ? View.GONE : View.VISIBLE);
		holder.imagesView.setImageResource(activity, item.pics);
		// Each bind sets a new listener that captures this position's item, so a recycled row
		// replies to its current comment.
		holder.replyLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				WeShopCommentListView.startReply(view, item);
			}
		});
		return convertView;
	}
}
