/*
 * Runs one request off the main thread in doInBackground, then updates the views on the main
 * thread in onPostExecute. A failed request or an unsuccessful status yields null, which only
 * hides the progress view and leaves the text unchanged.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;

/** Loads an item's description from its address into the page's description view. */
public final class DescriptionLoadTask extends AsyncTask<Void, Void, String> {
	private BaseActivity activity;
	private TextView target;
	private View progress;
	private String url;

	public DescriptionLoadTask(BaseActivity activity, TextView target, View progress, String url) {
		this.activity = activity;
		this.target = target;
		this.progress = progress;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// url is the path and query placed after the server address, with the common params
			// appended directly.
			JsonNode node = HttpClient.request(activity, ServerConfig.getServerUrl(activity, "") + url
					+ ServerConfig.getCommonParams(activity), 0, false, true);
			return new StatusInfo(node.getChild("StatusInfo")).success ? node.optString("Content") : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String content) {
		// progress is optional; when given it is hidden on success and on failure alike.
		if (progress != null)
			progress.setVisibility(View.GONE);
		if (content != null)
			target.setText(content);
	}
}
