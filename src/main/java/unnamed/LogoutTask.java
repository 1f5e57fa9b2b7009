/*
 * Sends the logout request on a background thread and reads the StatusInfo child of the reply. A
 * successful status posts LogoutSuccessRunnable to the activity's handler, while a failed status
 * or an exception posts LogoutFailureRunnable.
 */
package unnamed;

import cn.ralrotra.client3246801.OptionListActivity;

final class LogoutTask implements Runnable{

	final LogoutClickListener owner;
	
	LogoutTask(final LogoutClickListener owner)
	{this.owner = owner;}
	@Override
	public void run() {
		try {
			// The activity sits three owner links up, starting from this task's click listener and
			// its logout prompt listener.
			OptionListActivity context = this.owner.owner.owner.activity;
			String url = ServerConfig.getServerUrl(context, "") 
					+ "/weshop/login/WsUserLogout." + ServerConfig.extension + "?"
					+ ServerConfig.getCommonParams(context);
			ActionInfo response = new ActionInfo(HttpClient.request(context, url, 0, true, false).getChild("StatusInfo"));
		
			if(response.success)
			{
				this.owner.owner.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				//message at ui thread
				this.owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception ex) {
			// An exception is told as a failed logout.
			ex.printStackTrace();
			this.owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}	
}
