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

	// loaders of cluster contentB
	/** Page `page` of the friends' activity feed. */
	public static FriendDynamicList fetchFriendDynamicList(Context ctx, int page, int pageSize) throws Exception {
		return new FriendDynamicList(contentB(ctx, "", "FriendDynamic", "", page, pageSize));
	}

	/** The member home of the user that the params name. */
	public static HomePageData loadHomePage(Context ctx, String params, int page, int pageSize) throws Exception {
		return new HomePageData(contentB(ctx, "", "HomePage", params, page, pageSize));
	}

	/** A page of the full list or grid at requestUrl (the server's when empty). */
	public static ListPageResult loadListPage(Context ctx, String requestUrl, String keyword, int page, int sort,
			String params) throws Exception {
		return new ListPageResult(contentB(ctx, requestUrl, "ListPage", "&Keyword=" + URLEncoder.encode(keyword, "UTF-8")
				+ "&Sort=" + sort + params, page, 20));
	}

	/** A page of the M list that the params name. */
	public static MListResult getListData(Context ctx, String params, int page, int pageSize) throws Exception {
		return new MListResult(contentB(ctx, "", "MList", params, page, pageSize));
	}

	/** A person's detail; the person's action gives the server address. */
	public static PersonDetail loadPersonDetail(Context ctx, String userId, int moduleId, String url, String params,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem person, boolean forceRefresh)
			throws Exception {
		return new PersonDetail(contentB(ctx, person.requestUrl, "PersonDetail", "&UserID=" + userId + "&ModuleID="
				+ moduleId + "&Width=" + width + params, page, 0));
	}

	/** A post with a page of its comments, or of its reposts. */
	public static WeiboDetail loadWeiboDetail(Context ctx, String weiboId, int page, boolean reposts) throws Exception {
		return new WeiboDetail(contentB(ctx, "", "WeiboDetail", "&WeiboID=" + weiboId + "&Reposts=" + reposts, page, 20));
	}

	/** What a shake on the shake screen of the action brings. */
	public static ActionInfo loadShake(Context ctx, ActionItem item) throws Exception {
		return new ActionInfo(contentB(ctx, item.requestUrl, "Shake", item.actionParam, 1, 1).getChild("StatusInfo"));
	}

	private static JsonNode contentB(Context ctx, String server, String name, String params, int page, int pageSize)
			throws Exception {
		return HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, server) + "/client/" + name + "."
				+ ServerConfig.extension + "?CurrentPage=" + page + "&PageSize=" + pageSize + params
				+ ServerConfig.getCommonParams(ctx), 0, false, true);
	}

	// loaders of cluster media

	// loaders of cluster account

	// loaders of cluster coupons

	// loaders of cluster shop

	// loaders of cluster around

	// loaders of cluster orders

	// loaders of cluster aftersale
}
