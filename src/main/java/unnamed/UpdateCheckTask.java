/*
 * Asks the server for update information on a background thread and posts the outcome to the
 * options activity's handler. On success it builds a three-line message of current version, latest
 * version and update time, and posts it with the download URL in UpdateAvailableRunnable. A failed
 * status posts UpdateFailureRunnable, and an exception posts UpdateErrorRunnable carrying that
 * exception.
 */
package unnamed;

import cn.ralrotra.client3246801.OptionListActivity;
import cn.ralrotra.client3246801.R;

final class UpdateCheckTask implements Runnable {
	
	final UpdateCheckClickListener owner;
	
	UpdateCheckTask(UpdateCheckClickListener owner)
	{this.owner = owner;}
	
	public final void run() 
	{
		try {
			//request server
			OptionListActivity context = owner.owner.activity;
			String url = ServerConfig.getServerUrl(context, "") 
					+ "/utility/Update." + ServerConfig.extension + "?"
					+ ServerConfig.getCommonParams(context);
			// The last argument is true here, whereas the other requests shown pass false.
			UpdateResponse response = new UpdateResponse(HttpClient.request(context, url, 0, true, true));
			if (response.status.success) {
				final String message = this.owner.owner.activity.getString(R.string.update_current_version) + "：" + this.owner.owner.activity.getString(R.string.app_version_name) + "\n"
						+ this.owner.owner.activity.getString(R.string.update_latest_version) + "：" + response.version + "\n"
						+ this.owner.owner.activity.getString(R.string.update_time) + "：" + response.updateTime;
                final String address = response.downloadUrl;
                this.owner.owner.activity.handler.post(new UpdateAvailableRunnable(this,message, address)); // success
			} else {
				//failed
                this.owner.owner.activity.handler.post(new UpdateFailureRunnable(this,response));
			}
		} catch (Exception ex) {			
			this.owner.owner.activity.handler.post(new UpdateErrorRunnable(this,ex));
		}
	}
}
