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

	// loaders of cluster media

	// loaders of cluster account

	// loaders of cluster coupons

	// loaders of cluster shop
	/** A page of the comments that the query names (e.g. "&ProductID=5&ShopID=1", "&self=1" for one's own). */
	public static CommentPage fetchComments(Context ctx, String query, int page, int pageSize) throws Exception {
		return new CommentPage(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, "")
				+ "/weshop/comment/WsCommentList." + ServerConfig.extension + "?CurrentPage=" + page + "&PageSize="
				+ pageSize + query + ServerConfig.getCommonParams(ctx), 0, false, true));
	}

	/** Comments on the product (the query's ProductID wins), or answers the comment or user given. */
	public static CommentSubmitResult submitComment(Context ctx, long productId, String content,
			long replyCommentId, long replyUserId, long shopId, String picIds, String query) throws Exception {
		return new CommentSubmitResult(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, "")
				+ "/weshop/comment/WsCommentSubmit." + ServerConfig.extension + "?ProductID=" + productId
				+ "&ReplyID=" + replyCommentId + "&ReplyUID=" + replyUserId + "&ShopID=" + shopId + "&content="
				+ URLEncoder.encode(content, "UTF-8") + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + "&" + query
				+ ServerConfig.getCommonParams(ctx), 0, false, true));
	}

	/** Deletes one's own comment. */
	public static ActionInfo deleteComment(Context ctx, long commentId) throws Exception {
		return new ActionInfo(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, "")
				+ "/weshop/comment/WsCommentDelete." + ServerConfig.extension + "?CommentID=" + commentId
				+ ServerConfig.getCommonParams(ctx), 0, false, true).getChild("StatusInfo"));
	}

	/** The detail page of the item that the query names (e.g. "&ItemID=3"). */
	public static DetailData loadItemDetail(Context ctx, String query) throws Exception {
		return new DetailData(HttpClient.request(ctx, ServerConfig.getServerUrl(ctx, "")
				+ "/weshop/shop/WsItemDetail." + ServerConfig.extension + "?" + query
				+ ServerConfig.getCommonParams(ctx), 0, false, true));
	}

	// loaders of cluster around

	// loaders of cluster orders

	// loaders of cluster aftersale
}
