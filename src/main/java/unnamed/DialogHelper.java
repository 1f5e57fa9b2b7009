package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.LayoutRelative;

/**
 * Opens the actions of the server and shows its errors.
 */
public final class DialogHelper {

	/** Opens the action in a new screen. */
	public static void openAction(Context ctx, ActionItem item, InnerItem innerItem) {
		openAction(ctx, item, innerItem, 0, null);
	}

	/**
	 * Opens the action: mode 0 in a new screen, 1 in a new screen for a result (60234), a negative
	 * mode embedded in the container.
	 */
	public static void openAction(Context ctx, ActionItem item, InnerItem innerItem, int mode,
			LayoutRelative container) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		switch (item.actionType) {
		// action types of cluster background

		// action types of cluster web

		// action types of cluster contentA

		// action types of cluster contentB
		case FriendDynamicList.ACTION_TYPE:
			new FriendDynamicTask(ctx, item, mode, innerItem, container, params).execute();
			break;
		case HomePageData.ACTION_TYPE:
			new HomePageLoadTask(ctx, item, mode, innerItem, container, params).execute();
			break;
		case cn.ralrotra.client3246801.view.MListView.ACTION_TYPE:
		case cn.ralrotra.client3246801.view.CListFullView.ACTION_TYPE:
		case cn.ralrotra.client3246801.view.CListGridImgTxtView.ACTION_TYPE:
		case cn.ralrotra.client3246801.view.PersonDetailPageView.ACTION_TYPE:
		case cn.ralrotra.client3246801.view.WeiboDetailPageView.ACTION_TYPE:
		case cn.ralrotra.client3246801.view.CShakeView.ACTION_TYPE:
			if (mode < 0)
				container.addView(cn.ralrotra.client3246801.view.ContentBViews.create(
						(cn.ralrotra.client3246801.BaseActivity) ctx, item), params);
			else {
				android.content.Intent intent = new android.content.Intent(ctx,
						cn.ralrotra.client3246801.BaseActivity.class).putExtra("ActionItem", item)
						.putExtra("InnerItem", innerItem).putExtra("ContentBView", true);
				if (mode == 1)
					((Activity) ctx).startActivityForResult(intent, 60234);
				else
					ctx.startActivity(intent);
			}
			break;

		// action types of cluster media

		// action types of cluster account

		// action types of cluster coupons

		// action types of cluster shop

		// action types of cluster around

		// action types of cluster orders

		// action types of cluster aftersale

		default:
			showAlert((Activity) ctx, ctx.getString(R.string.anction_handle_error), null);
		}
	}

	/** The error dialog: the message, or the generic error when there is none. */
	public static void showAlert(Activity activity, String message, ActionInfo status) {
		if (activity.isFinishing())
			return;
		if (message == null || message.equals(""))
			message = activity.getString(R.string.tip_alert_error);
		new AlertDialog.Builder(activity).setTitle(R.string.confirm_title).setMessage(message)
				.setPositiveButton(R.string.confirm_button_ok, null).show();
	}
}
