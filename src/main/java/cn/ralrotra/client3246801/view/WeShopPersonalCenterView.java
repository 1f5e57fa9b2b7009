/*
 * Shows the member home in a vertical layout and swaps in a freshly loaded copy when it has gone
 * stale. bind stores the activity and action, clears old rows and lets PersonalCenterContext fill
 * them from the page data. setNeedRefresh flags the data as stale. The next time the window
 * becomes visible, the view takes itself out of its LayoutRelative parent and starts a
 * HomePageLoadTask that loads into that same parent.
 */
package cn.ralrotra.client3246801.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.component.LayoutRelative;
import unnamed.ActionItem;
import unnamed.HomePageData;
import unnamed.HomePageLoadTask;
import unnamed.PersonalCenterContext;

/**
 * The personal center: the member's header and the entries of the member home. When it shows again
 * after an entry ran its action, the member home is loaded anew in its place.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private boolean needRefresh;

	public WeShopPersonalCenterView(Context ctx) {
		super(ctx);
		setOrientation(VERTICAL);
	}

	/** Shows the member home. */
	public void bind(BaseActivity activity, ActionItem action, HomePageData homePage) {
		this.activity = activity;
		this.action = action;
		// Old rows go first, so a second bind does not stack a new page under the previous one.
		removeAllViews();
		new PersonalCenterContext(activity, this).fill(homePage);
	}

	/** Marks the shown data as stale: an entry ran an action that may change it. */
	public static void setNeedRefresh(WeShopPersonalCenterView v, boolean needRefresh) {
		v.needRefresh = needRefresh;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == VISIBLE && needRefresh && getParent() instanceof LayoutRelative) {
			// The flag is cleared before reloading, so further visibility changes do not start a
			// second load.
			needRefresh = false;
			LayoutRelative container = (LayoutRelative) getParent();
			container.removeView(this);
			// The container and this view's layout params are handed over, so the reloaded page
			// takes this view's place and size.
			new HomePageLoadTask(activity, action, -1, null, container,
					(RelativeLayout.LayoutParams) getLayoutParams()).execute();
		}
	}
}
