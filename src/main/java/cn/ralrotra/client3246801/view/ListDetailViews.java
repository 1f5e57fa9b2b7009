/*
 * Picks the view for an action by matching item.actionType against each view class's ACTION_TYPE
 * constant. Any other type, including an unknown one, falls to the default and produces a
 * CShakeView.
 */
package cn.ralrotra.client3246801.view;

import android.view.View;

import cn.ralrotra.client3246801.BaseActivity;
import unnamed.ActionItem;

/** Makes the list, detail or shake view that the action's type names. */
public final class ListDetailViews {

	public static View create(BaseActivity activity, ActionItem item) {
		switch (item.actionType) {
		case MListView.ACTION_TYPE:
			return new MListView(activity, item);
		case CListFullView.ACTION_TYPE:
			return new CListFullView(activity, item);
		case CListGridImgTxtView.ACTION_TYPE:
			return new CListGridImgTxtView(activity, item);
		case PersonDetailPageView.ACTION_TYPE:
			return new PersonDetailPageView(activity, item);
		case WeiboDetailPageView.ACTION_TYPE:
			return new WeiboDetailPageView(activity, item);
		// The default covers CShakeView's own type 306 as well as every unmatched type.
		default:
			return new CShakeView(activity, item);
		}
	}
}
