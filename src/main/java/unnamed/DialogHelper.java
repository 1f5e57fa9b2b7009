/*
 * Routes a server action by its actionType: some types start an AsyncTask that loads first, others
 * start an Activity through startScreen, and a negative mode adds a view to the given container
 * instead. Mode 1 starts the screen for a result; any other mode that reaches startScreen starts
 * it plainly. An unknown type shows the error dialog. actionRows and showAlert build the rows and
 * the dialog shown after failures.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
		// Every embedded page fills its container; the same params are handed to the loading tasks
		// too.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		switch (item.actionType) {
		// action types of the module pages, reader and action pages
		case ModulePage.ACTION_TYPE:
			// Module pages load first in OpenActionTask, which receives mode, container and
			// params, so embedding or starting happens after the load.
			new OpenActionTask(ctx, item, "", mode, innerItem, container, params).execute();
			break;
		case ContentShowInfo.ACTION_TYPE:
		case ActionPageInfo.ACTION_TYPE: {
			// A negative mode needs ctx to be a BaseActivity and container to be non-null; the
			// view is built at once and added, with no new screen.
			if (mode < 0) {
				cn.ralrotra.client3246801.BaseActivity host = (cn.ralrotra.client3246801.BaseActivity) ctx;
				android.view.View page = item.actionType == ContentShowInfo.ACTION_TYPE
						? new cn.ralrotra.client3246801.view.ContentShowView(host, item)
						: new cn.ralrotra.client3246801.view.ActionView(host, item);
				page.setLayoutParams(params);
				container.addView(page);
				break;
			}
			// Both types open BaseActivity with item and innerItem as extras; only the key of the
			// boolean extra differs between them.
			Intent intent = new Intent(ctx, cn.ralrotra.client3246801.BaseActivity.class)
					.putExtra("ActionItem", item).putExtra("InnerItem", innerItem)
					.putExtra(item.actionType == ContentShowInfo.ACTION_TYPE ? "ContentShow" : "ActionPage", true);
			// Unless the action keeps history, the screen is started with
			// FLAG_ACTIVITY_NO_HISTORY, so it leaves the back stack once the user moves away.
			if (!item.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startScreen(ctx, intent, mode);
			break;
		}

		// action types of the lists, people and posts
		case FriendDynamicList.ACTION_TYPE:
			// FriendDynamic and HomePage actions also load first in their tasks, which take mode,
			// container and params.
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
			// Six list and detail types share one path: embedded, ListDetailViews.create builds
			// the view from the item; as a screen, the "ListDetailView" extra marks it.
			if (mode < 0)
				container.addView(cn.ralrotra.client3246801.view.ListDetailViews.create(
						(cn.ralrotra.client3246801.BaseActivity) ctx, item), params);
			else {
				Intent intent = new Intent(ctx,
						cn.ralrotra.client3246801.BaseActivity.class).putExtra("ActionItem", item)
						.putExtra("InnerItem", innerItem).putExtra("ListDetailView", true);
				startScreen(ctx, intent, mode);
			}
			break;

		// action types of the media screens
		case 7001: // a video (RequestUrl)
		case 7002: // the options list
		case 7003: // the file list
		case 7004: { // a picture preview (SourceID)
			// Each media screen gets the item and its sourceId as separate extras; none of these
			// types can be embedded, so a negative mode starts the screen plainly.
			Intent intent = new Intent(ctx, item.actionType == 7001
					? cn.ralrotra.client3246801.MediaPlayerActivity.class : item.actionType == 7002
							? cn.ralrotra.client3246801.OptionListActivity.class : item.actionType == 7003
									? cn.ralrotra.client3246801.FileListActivity.class
									: cn.ralrotra.client3246801.ImageViewDialogActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("SourceID", item.sourceId);
			startScreen(ctx, intent, mode);
			break;
		}

		// action types of the account screens
		case 10: // a web page (SourceID), such as the login view's links
			// sourceId is parsed as the address for ACTION_VIEW, so it must be a full URI; if no
			// app handles it, startActivity throws ActivityNotFoundException.
			startScreen(ctx, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(item.sourceId)), mode);
			break;
		case cn.ralrotra.client3246801.view.WeShopLoginView.ACTION_TYPE: // log in by phone and code
		case 251: // log in with user name and password
		case 252: // the account menu
		case 253: // the user center
		case 254: { // registration
			// The WeShopLoginView type falls to BaseActivity at the end of the chain; every
			// account screen gets "isExtends" set to true.
			Intent intent = new Intent(ctx, item.actionType == 251
					? cn.ralrotra.client3246801.LoginActivity.class : item.actionType == 252
							? cn.ralrotra.client3246801.ManageAccountActivity.class : item.actionType == 253
									? cn.ralrotra.client3246801.UserInfoActivity.class : item.actionType == 254
											? cn.ralrotra.client3246801.RegActivity.class
											: cn.ralrotra.client3246801.BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("isExtends", true);
			startScreen(ctx, intent, mode);
			break;
		}

		// action types of the coupons
		case cn.ralrotra.client3246801.MyCouponActivity.ACTION_TYPE: // my coupons, page by page
		case cn.ralrotra.client3246801.MyCouponActivity.AVAILABLE_ACTION_TYPE: { // the coupons offered to me
			// The two coupon types differ only in the actionType of the item carried in the extra.
			Intent intent = new Intent(ctx, cn.ralrotra.client3246801.MyCouponActivity.class);
			intent.putExtra("ActionItem", item);
			startScreen(ctx, intent, mode);
			break;
		}

		// action types of the shop
		case cn.ralrotra.client3246801.view.WeShopShopHomeView.ACTION_TYPE: // a shop's home; the parameter names it
		case cn.ralrotra.client3246801.view.WeShopDetailPageView.ACTION_TYPE: // an item; the parameter names it
		case cn.ralrotra.client3246801.view.WeShopCommentListView.ACTION_TYPE: { // an item's comments (RequestUrl)
			// Embedded, BaseActivity.actionView builds the shop view from the item, so ctx must be
			// a BaseActivity.
			if (mode < 0) {
				container.addView(((cn.ralrotra.client3246801.BaseActivity) ctx).actionView(item), params);
				break;
			}
			Intent intent = new Intent(ctx, cn.ralrotra.client3246801.BaseActivity.class);
			intent.putExtra("ActionItem", item);
			startScreen(ctx, intent, mode);
			break;
		}

		// action types of the shops around
		case 280: // the shops around me, page 1 of all districts
			// Starts the shop list task on page 1 with a new empty list.
			new ShopListLoadTask(ctx, item, mode, new java.util.ArrayList(), 1, innerItem, container, params).execute();
			break;
		case 281: // a shop location's detail; the action's parameter is its id
		case 282: // a shop location's map card (MapCardActivity); the action's parameter is its id
			// actionParam must be an integer id; anything else makes parseInt throw
			// NumberFormatException here, before the task starts.
			new ShopDetailTask(ctx, item, mode, Integer.parseInt(item.actionParam), innerItem, container, params).execute();
			break;
		case 283: // the Google map
		case 284: { // the Baidu map
			// Both map types are started as activities with the item as their only extra.
			Intent intent = new Intent(ctx, item.actionType == 283 ? cn.ralrotra.client3246801.view.CListGMapView.class
					: cn.ralrotra.client3246801.view.CListMapView.class);
			intent.putExtra("ActionItem", item);
			startScreen(ctx, intent, mode);
			break;
		}

		// action types of the orders and payment
		case 230: // confirm and submit an order
		case 240: // my orders
		case 241: // order detail
		case 243: // pay a shop order
		case 246: // logistics
		case 247: { // pay list
			Intent intent = new Intent(ctx,
					item.actionType == 243 ? cn.ralrotra.client3246801.WeShopPayActivity.class
							: item.actionType == 247 ? cn.ralrotra.client3246801.PaylistActivity.class
									: cn.ralrotra.client3246801.BaseActivity.class);
			intent.putExtra("ActionItem", item);
			// Only these order screens also get the request code as a "RequestCode" extra, and
			// only in mode 1.
			if (mode == 1)
				intent.putExtra("RequestCode", 60234);
			startScreen(ctx, intent, mode);
			break;
		}

		// action types of the after-sale screens
		case 213: // add a receiver address
		case 214: // a receiver address
		case 244: // complain about an order
		case 245: { // evaluate an order
			// Only 244 has its own activity; the address and evaluation types open BaseActivity
			// with the item.
			Intent intent = new Intent(ctx, item.actionType == 244
					? cn.ralrotra.client3246801.WeShopArgueActivity.class : cn.ralrotra.client3246801.BaseActivity.class);
			intent.putExtra("ActionItem", item);
			startScreen(ctx, intent, mode);
			break;
		}

		default:
			// Unknown types show the generic action error; ctx must be an Activity here.
			showAlert((Activity) ctx, ctx.getString(R.string.anction_handle_error), null);
		}
	}

	/** Starts the screen: for a result (60234) in mode 1, else plainly. */
	private static void startScreen(Context ctx, Intent intent, int mode) {
		// Mode 1 needs ctx to be an Activity; every other mode starts the screen from any Context.
		if (mode == 1)
			((Activity) ctx).startActivityForResult(intent, 60234);
		else
			ctx.startActivity(intent);
	}

	/** The rows offered after a failed load: the titles of its actions, a reload row unless noReload, a close row. */
	public static CharSequence[] actionRows(Context ctx, ActionInfo info, int reloadText, int closeText) {
		// The rows are the action titles in order, then the reload row at index count unless
		// noReload, then the close row last. With 2 actions and reload allowed there are 4 rows:
		// titles at 0 and 1, reload at 2, close at 3; with noReload there are 3 and close sits at
		// 2.
		int count = info.actions.size();
		CharSequence[] rows = new CharSequence[count + (info.noReload ? 1 : 2)];
		for (int i = 0; i < count; i++)
			rows[i] = info.actions.get(i).title;
		if (!info.noReload)
			rows[count] = ctx.getString(reloadText);
		rows[rows.length - 1] = ctx.getString(closeText);
		return rows;
	}

	/** The error dialog: the message, or the generic error when there is none. */
	public static void showAlert(Activity activity, String message, ActionInfo status) {
		// Nothing is shown for a finishing activity.
		if (activity.isFinishing())
			return;
		// A null or empty message is replaced by tip_alert_error, so the dialog never shows blank
		// text.
		if (message == null || message.equals(""))
			message = activity.getString(R.string.tip_alert_error);
		new AlertDialog.Builder(activity).setTitle(R.string.confirm_title).setMessage(message)
				.setPositiveButton(R.string.confirm_button_ok, null).show();
	}
}
