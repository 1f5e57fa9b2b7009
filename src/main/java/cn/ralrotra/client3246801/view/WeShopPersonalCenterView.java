package cn.ralrotra.client3246801.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3246801.BaseActivity;
import unnamed.ActionItem;
import unnamed.HomePageData;
import unnamed.PersonalCenterContext;

/** The personal center: the member's header and the entries of the member home. */
public class WeShopPersonalCenterView extends LinearLayout {
	private boolean needRefresh;

	public WeShopPersonalCenterView(Context ctx) {
		super(ctx);
		setOrientation(VERTICAL);
	}

	/** Shows the member home. */
	public void a(BaseActivity activity, ActionItem action, HomePageData homePage) {
		removeAllViews();
		new PersonalCenterContext(activity, this).fill(homePage);
	}

	/** Marks the shown data as stale: an entry ran an action that may change it. */
	public static void setNeedRefresh(WeShopPersonalCenterView v, boolean needRefresh) {
		v.needRefresh = needRefresh;
	}

	public static boolean isNeedRefresh(WeShopPersonalCenterView v) {
		return v.needRefresh;
	}
}
