/*
 * Plain holder for the views of one comment row: avatar, gender, name, time, content, images, like
 * and reply counts, and the reply layout. The constructor ignores its argument, so every field
 * starts null until package code sets it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.component.LayoutImageView;
import cn.ralrotra.client3246801.view.WeShopCommentListView;

public final class WeShopCommentHolder {
	LayoutImageView imagesView;
	TextView likeCountView;
	ImageView likeIconView;
	TextView replyCountView;
	TextView contentView;
	TextView timeView;
	TextView nameView;
	LinearLayout replyLayout;
	ImageView genderView;
	ImageView avatarView;

	WeShopCommentHolder(WeShopCommentListView paramWeShopCommentListView) {
	}
}
