/*
 * Feeds menu rows to the menu bar's list, drawing each row from an ActionItem in the given list.
 * Four fixed menu types get a set icon, title and click listener; any other item gets an icon
 * chosen from its action id and title, or loaded from its icon URL, plus a MenuItemClickListener.
 * The click listeners read this adapter's menuBar and activity fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * A BaseAdapter for MenuBar to show menu items
 */
public final class MenuItemAdapter extends BaseAdapter {

	final BaseMenuBar menuBar;
	
	/**
	 * Activity Context
	 */
	Activity activity;
	
	String keyword;
	
	/**
	 * ArrayList of menu items
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	
	public MenuItemAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String keyword) {
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.keyword = keyword;
		// The inflater comes from the activity's layout inflater service, the value that
		// Context.LAYOUT_INFLATER_SERVICE names.
		inflater = ((LayoutInflater) activity.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// Ids are just positions, so they do not stay stable when the list changes.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Every entry must be an ActionItem or the cast throws; a null entry returns the recycled
		// view unchanged.
		ActionItem item = (ActionItem) this.items.get(position);
		if (item != null) {
			MenuItemHolder holder;
			// A recycled view is reused only when its tag is a MenuItemHolder; otherwise a fresh
			// row is inflated and tagged with a new holder.
			if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof MenuItemHolder))) {
				holder = (MenuItemHolder) convertView.getTag();
			} else {
				holder = new MenuItemHolder(this);
				view = inflater
						.inflate(R.layout.slidinglayer_menu_item, null);
				holder.icon = ((ImageView) view
						.findViewById(R.id.menu_item_icon));
				holder.title = ((TextView) view
						.findViewById(R.id.menu_item_title));
				view.setTag(holder);
			}
			// Types 100, 101, 102 and 105 are the home, user centre, branch list and more apps
			// rows with fixed resources; every other type falls to the default and is handled
			// below.
			switch (item.menuType) {
			default:
				break;
			case 100:
				holder.icon.setBackgroundResource(R.drawable.ic_menu_home);
				holder.title.setText(this.menuBar.getResources().getString(
						R.string.action_home_page));
				view.setOnClickListener(new MenuHomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.ic_menu_me);
				holder.title.setText(this.menuBar.getResources().getString(
						R.string.action_user_center));
				view.setOnClickListener(new MenuUserCenterClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.ic_menu_branchs);
				holder.title.setText(this.menuBar.getResources().getString(
						R.string.action_branchs_list));
				view.setOnClickListener(new MenuActionClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.ic_menu_moreapplication);
				holder.title.setText(this.menuBar.getResources().getString(
						R.string.action_more_applications));
				view.setOnClickListener(new MenuMoreAppsClickListener(this, item));
			}
			// Repeats the four fixed types so that only items outside the switch get the icon
			// lookup.
			if ((item.menuType != 100) && (item.menuType != 101) && (item.menuType != 102) && (item.menuType != 105)) {
				// pick a built-in icon from the action id and the title text
				int i = 0;
				// Rules are tried in order and the first match wins: action 401 gets the sign-out
				// icon before any title test, and an action 500 title that matches none of the
				// keywords falls to the generic selector icon. For example, action 500 with the
				// feedback keyword in its title gets the feedback icon. Any exception, such as a
				// null title, leaves i at 0.
				try {
					Context context = this.activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String title = item.title;
					if (actionId == 401)
						i = R.drawable.ic_menu_signout;
					else if (zid == 5 && actionId == 1 
							&& title
							.indexOf(context
							.getString(R.string.action_forward)) != -1)
						i = R.drawable.ic_menu_forward;
					else if (actionId == 500 
						&& title
						.indexOf(context
						.getString(R.string.action_feedback)) != -1)
						i = R.drawable.ic_menu_feedback;
					else if (actionId == 500 
						&& title
						.indexOf(context
						.getString(R.string.action_myfeedback)) != -1)
						i = R.drawable.ic_menu_myfeedback;
					else if (actionId == 800)
						i = R.drawable.ic_menu_signin;
					else if (actionId == 500 
						&& title
					.indexOf(context
					.getString(R.string.action_pool)) != -1)
						i = R.drawable.ic_menu_pool;
					else if (actionId == 500 
					&& title
					.indexOf(context
					.getString(R.string.action_help_center)) != -1)
						i = R.drawable.ic_menu_helper;
					else if (actionId == 500 
					&& title
					.indexOf(context
					.getString(R.string.action_scan)) != -1)
						i = R.drawable.ic_menu_qrcode;	
					else if (title
					.indexOf(context
					.getString(R.string.action_like)) != -1 
					|| title
					.indexOf(context
					.getString(R.string.action_myfavorites)) != -1)
						i = R.drawable.ic_menu_favorite;
					else if (title
					.indexOf(context
					.getString(R.string.action_keyword_coupon)) != -1)
						i = R.drawable.ic_menu_coupon;
					else if (title
					.indexOf(context
					.getString(R.string.action_keyword_order)) != -1)
						i = R.drawable.ic_menu_order;
					else if (title
					.indexOf(context
					.getString(R.string.action_keyword_cart)) != -1)
						i = R.drawable.ic_menu_cart;
					else if (actionId == 500)
						i = R.drawable.ic_menu_selector;
				} catch (Exception e) {
				}
				// Zero means no built-in icon matched, so a downloaded icon or a blank one is used
				// instead.
				if (i != 0) {
					holder.icon.setBackgroundResource(i);
				} else if (!item.iconUrl.equals("")) {
					// The URL's 32x32 size token is swapped for 64x64 before loading; the result
					// is stored back into the item, so a second pass finds nothing left to
					// replace.
					item.iconUrl = item.iconUrl
							.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl,
							holder.icon, null, 128, 128, null, 0);
				} else {
					// A recycled row drops the icon of its earlier item.
					holder.icon.setBackgroundResource(0);
					holder.icon.setImageDrawable(null);
				}
				holder.title.setText(item.title);
				// A new listener is attached on every bind, replacing the one left from the row's
				// earlier item.
				view.setOnClickListener(new MenuItemClickListener(this, item));
			}
		}
		return view;
	}
}
