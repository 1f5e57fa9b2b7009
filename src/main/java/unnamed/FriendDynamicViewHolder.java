/*
 * Holds the widgets of a friend-dynamic row whose images go in a LayoutImageView. The fields are
 * package-visible and set by the caller, since the constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.component.LayoutImageView;
import cn.ralrotra.client3246801.component.RoundImageView;
import cn.ralrotra.client3246801.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolder {

	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView summaryText;
	LinearLayout imageRow;
	LinearLayout actionRow;
	ImageView icon;
	LayoutImageView images;
	
	FriendDynamicViewHolder(WeShopFriendDynamicView view) {
		
	}
}
