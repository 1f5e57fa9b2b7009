/*
 * Caches a comment row's child views so a reused row skips the lookups; all fields start null
 * until the code that builds the row sets them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.component.LayoutImageView;

/**
 * Child views of one comment row, stored as the row's tag by DetailItemAdapter.
 */
final class DetailCommentViewHolder {

	ImageView avatar;
	TextView nickname;
	ImageView badge;
	TextView timeText;
	TextView contentText;
	ImageView replyButton;
	TextView deleteButton;
	LayoutImageView images;
	
	DetailCommentViewHolder(DetailItemAdapter adapter) {
		
	}
}
