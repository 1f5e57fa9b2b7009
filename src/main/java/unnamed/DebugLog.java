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
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, String.valueOf(message), error);
	}

	/** The app's own statistics ("statistics_module" 2) keep no data in this build. */
	public static void init(Activity activity) {
		log("Statistics", "init " + activity.getLocalClassName());
	}

	public static void startStatistics(Activity activity) {
		log("Statistics", "start " + activity.getLocalClassName());
	}

	public static void stopStatistics(Activity activity) {
		log("Statistics", "stop " + activity.getLocalClassName());
	}

	/** The address of the image with that id or path at the given size. */
	public static String getImageUrl(Context ctx, String imageId, int width, int height) {
		if (imageId == null || imageId.startsWith("http://") || imageId.startsWith("https://"))
			return imageId;
		try {
			return ServerConfig.getServerUrl(ctx, "") + "/image.png?id=" + URLEncoder.encode(imageId, "UTF-8")
					+ "&w=" + width + "&h=" + height;
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	// loaders of cluster background

	// loaders of cluster web

	// loaders of cluster contentA
	/** The module page at the server's address (or requestUrl) with the query params. */
	public static ModulePage loadModulePage(Context ctx, String requestUrl, String params) throws Exception {
		return new ModulePage(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, requestUrl) + "/client/ModulePage."
				+ ServerConfig.extension + "?" + params + ServerConfig.getCommonParams(ctx), 0, false, true));
	}

	/** One page of the content of the action for the reader. */
	public static ContentShowInfo getContentShowInfo(Context ctx, int actionType, int actionId, String url,
			String params, int page, int noOptimize, String navId, String refresh, int screenWidth, ActionItem ai,
			boolean forceRefresh) throws Exception {
		return new ContentShowInfo(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, ai.requestUrl)
				+ "/client/ContentShow." + ServerConfig.extension + "?ActionType=" + actionType + "&ActionID=" + actionId
				+ "&Url=" + URLEncoder.encode(url, "UTF-8") + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID="
				+ navId + "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth + params
				+ ServerConfig.getCommonParams(ctx), 60, true, forceRefresh));
	}

	/** The action page of the action. */
	public static ActionPageInfo loadActionPage(Context ctx, ActionItem ai) throws Exception {
		return new ActionPageInfo(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, ai.requestUrl)
				+ "/client/ActionPage." + ServerConfig.extension + "?ActionID=" + ai.actionId + ai.actionParam
				+ ServerConfig.getCommonParams(ctx), 0, false, true));
	}

	/**
	 * Reads a link of a page. Web addresses are left to the WebView; "action:?ActionType=..&.." opens
	 * that action; "actiongroup:<n>" names a group, which "actionitems:<n>" offers as a list.
	 */
	public static UrlAction handleUrl(final Context ctx, String url) {
		UrlAction action = new UrlAction();
		if (url.startsWith("http://") || url.startsWith("https://")) {
			action.type = ActionType.WEB;
			action.loadInWebView = true;
		} else if (url.startsWith("action:")) {
			action.type = ActionType.ACTION;
			ActionItem item = new ActionItem();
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
			DialogHelper.openAction(ctx, item, null);
		} else if (url.startsWith("actiongroup:")) {
			action.type = ActionType.ACTIONGROUP;
			action.value = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			action.type = ActionType.ACTIONITEMS;
			action.value = url.substring(12);
			final String groupUrl = ServerConfig.getServerUrl(ctx, "") + "/client/ActionGroup." + ServerConfig.extension
					+ "?GroupID=" + action.value + ServerConfig.getCommonParams(ctx);
			final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
			new Thread(new Runnable() {
				public void run() {
					try {
						final ActionInfo group = new ActionInfo(HttpClient.request(ctx, groupUrl, 0, false, true));
						handler.post(new Runnable() {
							public void run() {
								showActionGroup((Activity) ctx, group);
							}
						});
					} catch (Exception e) {
						logError("DebugLog", "no action group at " + groupUrl, e);
					}
				}
			}).start();
		}
		return action;
	}

	/** Offers the actions of a group as a list. */
	static void showActionGroup(final Activity activity, final ActionInfo group) {
		if (activity.isFinishing())
			return;
		CharSequence[] rows = new CharSequence[group.actions.size()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = group.actions.get(i).title;
		new android.app.AlertDialog.Builder(activity).setTitle(group.message).setItems(rows, new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface dialog, int which) {
				DialogHelper.openAction(activity, group.actions.get(which), null);
			}
		}).show();
	}

	// loaders of cluster contentB

	// loaders of cluster media

	// loaders of cluster account

	// loaders of cluster coupons

	// loaders of cluster shop

	// loaders of cluster around

	// loaders of cluster orders

	// loaders of cluster aftersale
}
