/*
 * Shows a spinner that cannot be cancelled as soon as the task is created. It then fetches page 1
 * of the server's Home endpoint on a background thread. Afterwards it dismisses the spinner and
 * passes the parsed answer to the activity's showHome.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3246801.main;

/**
 * Loads the home of the server for the home screen.
 */
public final class HomeLoadTask extends AsyncTask<Void, Void, JsonNode> {
	private main activity;
	private LoadingDialog dialog;

	public HomeLoadTask(main activity) {
		this.activity = activity;
		dialog = LoadingDialog.create(activity);
		dialog.show();
	}

	@Override
	protected JsonNode doInBackground(Void... params) {
		try {
			// Cache time 0 and useCache false make HttpClient always fetch anew.
			return HttpClient.request(activity, ServerConfig.getServerUrl(activity, "") + "/client/Home."
					+ ServerConfig.extension + "?page=1" + ServerConfig.getCommonParams(activity), 0, false, true);
		} catch (Exception e) {
			DebugLog.logError("HomeLoadTask", "home not loaded", e);
			// On failure null is returned, and showHome receives that null.
			return null;
		}
	}

	@Override
	protected void onPostExecute(JsonNode home) {
		dialog.dismiss();
		// A JSON error while showing the home leads to the generic alert instead.
		try {
			activity.showHome(home);
		} catch (org.json.JSONException e) {
			DialogHelper.showAlert(activity, null, null);
		}
	}
}
