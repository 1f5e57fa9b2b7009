/*
 * An AsyncTask. doInBackground posts the photo's file as a form field to the picture upload
 * endpoint and parses the answer into a PicGroup with one entry, and onPostExecute records that
 * group on the page. Every failure, thrown or reported, becomes null.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

import cn.ralrotra.client3246801.view.WeShopEvaluationView;

/** Uploads one picked picture and keeps the server's id for it. */
public final class PicUploadTask extends AsyncTask<Void, Void, PicGroup> {
	private final WeShopEvaluationView page;
	private final AlbumPhoto photo;

	public PicUploadTask(WeShopEvaluationView page, int position) {
		this.page = page;
		// The photo is looked up when the task is built, so a later change to the grid does not
		// change which picture uploads.
		this.photo = WeShopEvaluationView.getAdapter(page).getPicItem(position);
	}

	@Override
	protected PicGroup doInBackground(Void... none) {
		try {
			android.content.Context ctx = WeShopEvaluationView.getActivity(page);
			// The whole file is read into memory and Base64-encoded without line breaks. The
			// result is then URL-encoded, since '+', '/' and '=' would otherwise be read as form
			// syntax.
			String body = "Pic=" + URLEncoder.encode(Base64.encodeToString(Files.readAllBytes(Paths.get(photo.path)),
					Base64.NO_WRAP), "UTF-8");
			HttpURLConnection connection = (HttpURLConnection) new URL(ServerConfig.getServerUrl(ctx, "")
					+ "/weshop/pic/WsPicUpload." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(ctx))
					.openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			JsonNode node = new JsonNode(new String(connection.getInputStream().readAllBytes(), "UTF-8"));
			connection.disconnect();
			// A false Success inside StatusInfo returns null, just as a thrown error does.
			if (!node.getChild("StatusInfo").optBoolean("Success"))
				return null;
			PicGroup group = new PicGroup();
			PicInfo info = new PicInfo();
			// PicID is read from the top level of the answer, not from StatusInfo.
			info.picId = node.optLong("PicID");
			group.picInfos.add(info);
			return group;
		} catch (Exception e) {
			DebugLog.logError("PicUploadTask", "upload failed", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(PicGroup group) {
		// Runs on the UI thread, so the page's uploaded list is added to only here. A null group
		// leaves both the photo and the list untouched.
		if (group == null)
			return;
		photo.type = 100;
		WeShopEvaluationView.getUploaded(page).add(group);
	}
}
