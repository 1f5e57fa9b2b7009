/*
 * Shows a loaded page of the friends' activity feed as a list, with one adapter that is built each
 * time bind is called.
 */
package cn.ralrotra.client3246801.view;

import android.content.Context;
import android.widget.ListView;

import cn.ralrotra.client3246801.BaseActivity;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicList;

/** The friends' activity feed. */
public class WeShopFriendDynamicView extends ListView {

	public WeShopFriendDynamicView(Context ctx) {
		super(ctx);
	}

	/** Shows the loaded page of the feed. */
	public void bind(BaseActivity activity, FriendDynamicList list) {
		// A new adapter replaces the old one, so each call shows only the given page of entries.
		setAdapter(new FriendDynamicAdapter(activity, this, list.entries));
	}
}
