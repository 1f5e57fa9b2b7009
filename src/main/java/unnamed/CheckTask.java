/*
 * Runs on its own thread. It requests the new-message check with the last seen id from the app's
 * preferences, and stops when there is no answer or the status is unsuccessful. Otherwise it calls
 * deliver for each message, which stores that message's id and broadcasts it to BootReceiver.
 * Errors are only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client3246801.BootReceiver;
import cn.ralrotra.client3246801.CheckAlarmReceiver;
import cn.ralrotra.client3246801.R;

/**
 * Asks the server for the new messages of the logged-in user and hands each to BootReceiver as a
 * push broadcast, which posts its notification.
 */
public class CheckTask extends Thread {
	private CheckAlarmReceiver receiver;
	private Context context;

	public CheckTask(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client3246801_preferences", Context.MODE_PRIVATE);
		try {
			// The stored last id, 0 before any message has been delivered, goes in the lastid
			// parameter, followed by the common parameters.
			JsonNode answer = HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/push/CheckNew."
					+ ServerConfig.extension + "?lastid=" + settings.getLong("NewLastID", 0)
					+ ServerConfig.getCommonParams(context), 0, false, true);
			// A null answer and a false success both end the check quietly, with nothing
			// delivered.
			if (answer == null || !new ActionInfo(answer.getChild("StatusInfo")).success)
				return;
			for (JsonNode message : answer.getList("Messages"))
				deliver(context, settings, message);
		} catch (Exception e) {
			DebugLog.logError("CheckNewService", "check failed", e);
		}
	}

	/**
	 * Keeps the message's id as the last one seen and sends its push broadcast (keys SCID, SoftID,
	 * NewLastID, NewContent, ZhuiType, ZhuiID).
	 */
	public static void deliver(Context context, SharedPreferences settings, JsonNode message) {
		// The id is committed before the broadcast, so the next check starts after this message
		// even if the broadcast is not handled.
		settings.edit().putLong("NewLastID", message.optLong("NewLastID")).commit();
		Intent intent = new Intent("android.cn.zhui.push" + context.getString(R.string.client_name));
		intent.setClass(context, BootReceiver.class);
		intent.putExtra("SCID", message.optInt("SCID"));
		intent.putExtra("SoftID", message.optInt("SoftID"));
		intent.putExtra("NewLastID", message.optLong("NewLastID"));
		intent.putExtra("NewContent", message.optString("NewContent"));
		intent.putExtra("ZhuiType", message.optInt("ZhuiType"));
		intent.putExtra("ZhuiID", message.optInt("ZhuiID"));
		context.sendBroadcast(intent);
	}
}
