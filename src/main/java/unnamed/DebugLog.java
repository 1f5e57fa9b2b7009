/*
 * Gathers static helpers around the server: logging through Android's Log, statistics hooks that
 * only log, image address building, and loaders. Each loader builds a URL from ServerConfig's
 * server address, a "/client/" or "/weshop/" path, ServerConfig.extension, the query and the
 * common params, hands it to HttpClient.request and wraps the JsonNode answer in a result type.
 * handleUrl reads page links and may start a background load whose result is shown on the main
 * thread. Every loader makes its request before returning.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

/**
 * Debug logging, the statistics switches and the server's loaders.
 */
public final class DebugLog {

	public static void log(String tag, String message) {
		// String.valueOf makes a null message log as "null" instead of passing null on to Log.
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, String.valueOf(message), error);
	}

	/** The app's own statistics ("statistics_module" 2) keep no data in this build. */
	public static void init(Activity activity) {
		log("Statistics", "init " + activity.getLocalClassName());
	}

	/**
	 * start and stop only log, like init, so calling them in any order has no effect beyond the
	 * log.
	 */
	public static void startStatistics(Activity activity) {
		log("Statistics", "start " + activity.getLocalClassName());
	}

	public static void stopStatistics(Activity activity) {
		log("Statistics", "stop " + activity.getLocalClassName());
	}

	/** The address of the image with that id or path at the given size. */
	public static String getImageUrl(Context ctx, String imageId, int width, int height) {
		// Null and full http or https addresses come back unchanged; any other id becomes the
		// encoded id of the server's image endpoint. For id "a b" at 100x80 the result is the
		// server address followed by /image.png?id=a+b&w=100&h=80.
		if (imageId == null || imageId.startsWith("http://") || imageId.startsWith("https://"))
			return imageId;
		try {
			return ServerConfig.getServerUrl(ctx, "") + "/image.png?id=" + URLEncoder.encode(imageId, "UTF-8")
					+ "&w=" + width + "&h=" + height;
		} catch (java.io.UnsupportedEncodingException e) {
			// Every JVM must support UTF-8, so this is not expected; it is rethrown unchecked so
			// callers need not declare it.
			throw new IllegalStateException(e);
		}
	}

	// loaders of the module pages, reader and action pages
	/** The module page at the server's address (or requestUrl) with the query params. */
	public static ModulePage loadModulePage(Context ctx, String requestUrl, String params) throws Exception {
		// The common params are appended directly after params with no separator added here. The
		// trailing arguments 0, false, true are the ones most loaders pass; getContentShowInfo
		// differs.
		return new ModulePage(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, requestUrl) + "/client/ModulePage."
				+ ServerConfig.extension + "?" + params + ServerConfig.getCommonParams(ctx), 0, false, true));
	}

	/** One page of the content of the action for the reader. */
	public static ContentShowInfo getContentShowInfo(Context ctx, int actionType, int actionId, String url,
			String params, int page, int noOptimize, String navId, String refresh, int screenWidth, ActionItem ai,
			boolean forceRefresh) throws Exception {
		// The server comes from the action's requestUrl, so ai must not be null. Only url is
		// encoded; navId, refresh and params go in as given, and params follows ScreenWidth with
		// no separator, so it must be empty or begin with "&". The final arguments 60, true and
		// forceRefresh differ from the other loaders.
		return new ContentShowInfo(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, ai.requestUrl)
				+ "/client/ContentShow." + ServerConfig.extension + "?ActionType=" + actionType + "&ActionID=" + actionId
				+ "&Url=" + URLEncoder.encode(url, "UTF-8") + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID="
				+ navId + "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth + params
				+ ServerConfig.getCommonParams(ctx), 60, true, forceRefresh));
	}

	/** The action page of the action. */
	public static ActionPageInfo loadActionPage(Context ctx, ActionItem ai) throws Exception {
		// actionParam is appended right after the action id, so it must be empty or start with
		// "&"; for id 5 and "&X=1" the query begins ActionID=5&X=1.
		return new ActionPageInfo(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, ai.requestUrl)
				+ "/client/ActionPage." + ServerConfig.extension + "?ActionID=" + ai.actionId + ai.actionParam
				+ ServerConfig.getCommonParams(ctx), 0, false, true));
	}

	/**
	 * Reads a link of a page. Web addresses are left to the WebView; "action:?ActionType=..&.." opens
	 * that action for a result; "actiongroup:<n>" names a group, which "actionitems:<n>" offers as a list.
	 */
	public static UrlAction handleUrl(final Context ctx, String url) {
		// A link matching none of the prefixes returns this UrlAction with no field set here.
		UrlAction action = new UrlAction();
		if (url.startsWith("http://") || url.startsWith("https://")) {
			action.type = ActionType.WEB;
			action.loadInWebView = true;
		} else if (url.startsWith("action:")) {
			action.type = ActionType.ACTION;
			ActionItem item = new ActionItem();
			// Everything after the first "?" is split on "&", each part only on its first "=", so
			// a value may itself hold "="; with no "?" indexOf gives -1 and the whole link is
			// split. Unknown keys are ignored. For "action:?ActionType=2&Title=a%20b" the item
			// gets type 2 and title "a b".
			for (String part : url.substring(url.indexOf('?') + 1).split("&")) {
				String[] pair = part.split("=", 2);
				String value = pair.length > 1 ? android.net.Uri.decode(pair[1]) : "";
				if (pair[0].equals("ActionType"))
					item.actionType = Integer.parseInt(value);
				else if (pair[0].equals("ActionID"))
					item.actionId = Integer.parseInt(value);
				else if (pair[0].equals("ActionParam"))
					item.actionParam = value;
				else if (pair[0].equals("Title"))
					item.title = value;
			}
			// Mode 1 opens the action as a screen for a result, already before handleUrl returns.
			DialogHelper.openAction(ctx, item, null, 1, null);
		} else if (url.startsWith("actiongroup:")) {
			action.type = ActionType.ACTIONGROUP;
			// "actiongroup:" and "actionitems:" are both 12 characters long, so substring(12)
			// keeps the id; "actiongroup:7" gives "7".
			action.value = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			action.type = ActionType.ACTIONITEMS;
			action.value = url.substring(12);
			// action.value goes into the query unencoded.
			final String groupUrl = ServerConfig.getServerUrl(ctx, "") + "/client/ActionGroup." + ServerConfig.extension
					+ "?GroupID=" + action.value + ServerConfig.getCommonParams(ctx);
			// The request runs on the new thread, and this Handler on the main looper carries the
			// result back, since dialogs must be shown on the main thread.
			final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
			new Thread(new Runnable() {
				public void run() {
					try {
						final ActionInfo group = new ActionInfo(HttpClient.request(ctx, groupUrl, 0, false, true));
						handler.post(new Runnable() {
							public void run() {
								// ctx is cast to Activity here, so actionitems links need an
								// Activity context.
								showActionGroup((Activity) ctx, group);
							}
						});
					} catch (Exception e) {
						// A failed load is only logged; no dialog appears.
						logError("DebugLog", "no action group at " + groupUrl, e);
					}
				}
			}).start();
		}
		return action;
	}

	/** Offers the actions of a group as a list. */
	static void showActionGroup(final Activity activity, final ActionInfo group) {
		// The screen may have closed while the group loaded, and no dialog is shown for a
		// finishing activity.
		if (activity.isFinishing())
			return;
		// A failed group shows its message in the error dialog instead of the list.
		if (!group.success) {
			DialogHelper.showAlert(activity, group.message, group);
			return;
		}
		// Row i holds the title of action i, so the tapped index picks the same action to open in
		// a new screen.
		CharSequence[] rows = new CharSequence[group.actions.size()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = group.actions.get(i).title;
		new android.app.AlertDialog.Builder(activity).setTitle(group.message).setItems(rows, new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface dialog, int which) {
				DialogHelper.openAction(activity, group.actions.get(which), null);
			}
		}).show();
	}

	// loaders of the lists, people and posts
	/** Page `page` of the friends' activity feed. */
	public static FriendDynamicList fetchFriendDynamicList(Context ctx, int page, int pageSize) throws Exception {
		// These list loaders all go through requestClientPage; an empty server argument is passed
		// to ServerConfig.getServerUrl as is.
		return new FriendDynamicList(requestClientPage(ctx, "", "FriendDynamic", "", page, pageSize));
	}

	/** The member home of the user that the params name. */
	public static HomePageData loadHomePage(Context ctx, String params, int page, int pageSize) throws Exception {
		return new HomePageData(requestClientPage(ctx, "", "HomePage", params, page, pageSize));
	}

	/** A page of the full list or grid at requestUrl (the server's when empty). */
	public static ListPageResult loadListPage(Context ctx, String requestUrl, String keyword, int page, int sort,
			String params) throws Exception {
		// Page size is fixed at 20; keyword is encoded, while params is appended as given after
		// Sort.
		return new ListPageResult(requestClientPage(ctx, requestUrl, "ListPage", "&Keyword=" + URLEncoder.encode(keyword, "UTF-8")
				+ "&Sort=" + sort + params, page, 20));
	}

	/** A page of the M list that the params name. */
	public static MListResult getListData(Context ctx, String params, int page, int pageSize) throws Exception {
		return new MListResult(requestClientPage(ctx, "", "MList", params, page, pageSize));
	}

	/** A person's detail; the person's action gives the server address. */
	public static PersonDetail loadPersonDetail(Context ctx, String userId, int moduleId, String url, String params,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem person, boolean forceRefresh)
			throws Exception {
		// userId goes into the query unencoded, and page size is sent as 0.
		return new PersonDetail(requestClientPage(ctx, person.requestUrl, "PersonDetail", "&UserID=" + userId + "&ModuleID="
				+ moduleId + "&Width=" + width + params, page, 0));
	}

	/** A post with a page of its comments, or of its reposts. */
	public static WeiboDetail loadWeiboDetail(Context ctx, String weiboId, int page, boolean reposts) throws Exception {
		// reposts is written as "true" or "false" by concatenation; page size is fixed at 20.
		return new WeiboDetail(requestClientPage(ctx, "", "WeiboDetail", "&WeiboID=" + weiboId + "&Reposts=" + reposts, page, 20));
	}

	/** What a shake on the shake screen of the action brings. */
	public static ActionInfo loadShake(Context ctx, ActionItem item) throws Exception {
		// Asks for page 1 of size 1 and keeps only the StatusInfo child; actionParam follows
		// PageSize directly, so it must be empty or start with "&".
		return new ActionInfo(requestClientPage(ctx, item.requestUrl, "Shake", item.actionParam, 1, 1).getChild("StatusInfo"));
	}

	private static JsonNode requestClientPage(Context ctx, String server, String name, String params, int page, int pageSize)
			throws Exception {
		// CurrentPage and PageSize open every query, then params and the common params follow with
		// no separator added. For page 2, size 20 and params "&A=1" the query is
		// CurrentPage=2&PageSize=20&A=1 followed by the common params.
		return HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, server) + "/client/" + name + "."
				+ ServerConfig.extension + "?CurrentPage=" + page + "&PageSize=" + pageSize + params
				+ ServerConfig.getCommonParams(ctx), 0, false, true);
	}

	/** The answer of the shop server's call at the path (e.g. "order/WsOrderList") with the query. */
	public static JsonNode weshop(Context ctx, String path, String query) throws Exception {
		// query sits right after "?" and the common params follow it directly; no separator is
		// added on either side.
		return HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, "") + "/weshop/" + path + "."
				+ ServerConfig.extension + "?" + query + ServerConfig.getCommonParams(ctx), 0, false, true);
	}

	// loaders of the shop
	/** A page of the comments that the query names (e.g. "&ProductID=5&ShopID=1", "&self=1" for one's own). */
	public static CommentPage fetchComments(Context ctx, String query, int page, int pageSize) throws Exception {
		// The paging pair comes first, so the caller's query must start with "&" to stay a
		// separate parameter.
		return new CommentPage(weshop(ctx, "comment/WsCommentList", "CurrentPage=" + page + "&PageSize="
				+ pageSize + query));
	}

	/** Comments on the product (the query's ProductID wins), or answers the comment or user given. */
	public static CommentSubmitResult submitComment(Context ctx, long productId, String content,
			long replyCommentId, long replyUserId, long shopId, String picIds, String query) throws Exception {
		// content and picIds are encoded, the ids go in as numbers, and query is joined with its
		// own "&".
		return new CommentSubmitResult(weshop(ctx, "comment/WsCommentSubmit", "ProductID=" + productId
				+ "&ReplyID=" + replyCommentId + "&ReplyUID=" + replyUserId + "&ShopID=" + shopId + "&content="
				+ URLEncoder.encode(content, "UTF-8") + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + "&" + query));
	}

	/** Deletes one's own comment. */
	public static ActionInfo deleteComment(Context ctx, long commentId) throws Exception {
		// Only the StatusInfo child of the answer is wrapped in ActionInfo.
		return new ActionInfo(weshop(ctx, "comment/WsCommentDelete", "CommentID=" + commentId).getChild("StatusInfo"));
	}

	/** The detail page of the item that the query names (e.g. "&ItemID=3"). */
	public static DetailData loadItemDetail(Context ctx, String query) throws Exception {
		return new DetailData(weshop(ctx, "shop/WsItemDetail", query));
	}

	// loaders of the shops around

	/** One page of the shops around in the district (0: all) whose name or address holds the keyword. */
	public static AroundShopResult fetchAroundShops(Context ctx, int districtId, String keyword, int page,
			int pageSize) throws java.io.IOException, org.json.JSONException {
		String url = ServerConfig.getServerUrl(ctx, "") + "/weshop/shoploc/wslocations." + ServerConfig.extension
				+ "?DistrictID=" + districtId + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage="
				+ page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(ctx);
		// This loader alone passes 0, true, false to HttpClient.request and declares only
		// IOException and JSONException.
		return new AroundShopResult(HttpClient.request(ctx, url, 0, true, false));
	}

	// dialogs and loaders of the orders
	/** Shows a spinner dialog with the message and returns it. */
	public static android.app.ProgressDialog createDialog(Context ctx, String title, String message,
			boolean indeterminate) {
		// ProgressDialog.show already displays the dialog; the caller keeps it to dismiss it
		// later.
		return android.app.ProgressDialog.show(ctx, title, message, indeterminate);
	}

	/** An alert with title, message, icon and an OK button. */
	public static void showAlert(Activity activity, String title, String message, int iconId) {
		// No dialog is shown for a finishing activity, since adding a window for a closing screen
		// can fail.
		if (!activity.isFinishing())
			new android.app.AlertDialog.Builder(activity).setIcon(iconId).setTitle(title).setMessage(message)
					.setPositiveButton(cn.ralrotra.client3246801.R.string.confirm_button_ok, null).show();
	}

	/** The packages of an order and the tracking of the one the query names. */
	public static LogisticResult loadLogistic(Context ctx, String query) throws Exception {
		return new LogisticResult(weshop(ctx, "order/WsLogistic", query));
	}

	// loaders of the after-sale screens
	/** The regions an address may be in. */
	public static CityListResult loadCityList(cn.ralrotra.client3246801.BaseActivity activity, int type)
			throws Exception {
		// The activity serves as the Context of the request.
		return new CityListResult(weshop(activity, "user/WsCityList", "Type=" + type));
	}

	/** Stores the changed receiver address. */
	public static ActionInfo updateReceiver(cn.ralrotra.client3246801.BaseActivity activity, ReceiverInfo r)
			throws Exception {
		// Text fields are encoded; ids and isDefault go in as written by concatenation, and a null
		// text field makes URLEncoder.encode throw NullPointerException.
		return new ActionInfo(weshop(activity, "user/WsReceiverUpdate", "ReceiverID=" + r.receiverId
				+ "&Province=" + r.provinceId + "&City=" + r.cityId + "&District=" + r.districtId + "&postCode="
				+ URLEncoder.encode(r.postCode, "UTF-8") + "&address=" + URLEncoder.encode(r.address, "UTF-8")
				+ "&receiverName=" + URLEncoder.encode(r.receiverName, "UTF-8") + "&mobileNumber="
				+ URLEncoder.encode(r.mobileNumber, "UTF-8") + "&IsDefault=" + r.isDefault).getChild("StatusInfo"));
	}
}
