/*
 * Built with an activity and the personal center view, fill() inflates a header and one row per
 * entry into that view, appending to whatever the view already holds. Images load through the
 * activity's imageLoader, showing its default image meanwhile. Both click listeners get this
 * context, which lets them reach the activity and the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.RoundImageView;
import cn.ralrotra.client3246801.view.WeShopPersonalCenterView;

/**
 * Fills the personal center: the member's header, then one row an entry, whose body and arrow both
 * run the entry's action.
 */
public class PersonalCenterContext {
	final BaseActivity activity;
	final WeShopPersonalCenterView view;

	public PersonalCenterContext(BaseActivity activity, WeShopPersonalCenterView view) {
		this.activity = activity;
		this.view = view;
	}

	public void fill(HomePageData data) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Inflated with attachToRoot false, so the view supplies the layout params. The header is
		// added explicitly, after its texts and image are set.
		View header = inflater.inflate(R.layout.personal_center_header, view, false);
		PersonalCenterHeaderHolder top = new PersonalCenterHeaderHolder(view);
		top.avatarView = (ImageView) header.findViewById(R.id.pc_avatar);
		top.nameText = (TextView) header.findViewById(R.id.pc_name);
		top.levelText = (TextView) header.findViewById(R.id.pc_level);
		top.balanceText = (TextView) header.findViewById(R.id.pc_balance);
		top.pointsText = (TextView) header.findViewById(R.id.pc_points);
		// The avatar is requested and drawn at dip2px(64) pixels square. The same size goes into
		// the image URL and into loadImage.
		int size = BitmapUtils.dip2px(activity, 64);
		activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, data.avatar, size, size),
				top.avatarView, activity.defaultImage, size, size, null, 0);
		top.nameText.setText(data.name);
		top.levelText.setText(data.level);
		top.balanceText.setText(data.balance);
		top.pointsText.setText(data.points);
		view.addView(header);
		for (ListItemData entry : data.entries) {
			View row = inflater.inflate(R.layout.personal_center_menu_item, view, false);
			PersonalCenterMenuHolder holder = new PersonalCenterMenuHolder(view);
			holder.avatar = (RoundImageView) row.findViewById(R.id.pc_entry_icon);
			holder.nameText = (TextView) row.findViewById(R.id.pc_entry_name);
			holder.menuLayout = (LinearLayout) row.findViewById(R.id.pc_entry_layout);
			holder.arrowIcon = (ImageView) row.findViewById(R.id.pc_entry_arrow);
			int icon = BitmapUtils.dip2px(activity, 32);
			// Only the first image of the entry is used, so each entry needs at least one image,
			// or get(0) throws.
			activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, entry.images.get(0), icon, icon),
					holder.avatar, activity.defaultImage, icon, icon, null, 0);
			holder.nameText.setText(entry.title);
			holder.menuLayout.setOnClickListener(new PersonalCenterEntryClickListener(this, entry));
			holder.arrowIcon.setOnClickListener(new PersonalCenterArrowClickListener(this, entry));
			view.addView(row);
		}
	}
}
