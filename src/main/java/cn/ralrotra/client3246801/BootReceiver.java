/*
 * Handles two kinds of broadcast: an app-specific push action, and the boot or push-destroy
 * actions. A push broadcast becomes a system notification. This happens only when the current hour
 * lies inside the user's allowed window and background notification is on. Tapping the
 * notification opens AlarmAlert with the message extras copied over. A boot or destroy broadcast
 * restarts the background checker chosen by the tuisong_mode string ("http" for CheckNewService,
 * "socket" for TuisongService). It does this only if a login string was saved; otherwise it clears
 * the login through MyApplication.
 */
package cn.ralrotra.client3246801;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DebugLog;
import unnamed.PushMessage;
import unnamed.ServerConfig;

public class BootReceiver extends BroadcastReceiver {
	
	/**
	 * Created lazily on the first push broadcast that this receiver instance handles, then reused.
	 */
	private NotificationManager notificationManager; 
	
	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.log("TuisongService","in BootReceivce");
		
		DebugLog.log("TuisongService","android.cn.zhui.push"+context.getString(R.string.client_name));
		DebugLog.log("TuisongService","intent.getAction() = " + intent.getAction());
		// The action name ends with the client_name string, so each client build reacts only to
		// its own push action.
		if(intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.client_name)))
		{
			if(notificationManager==null)
			{
				notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			//如果当前时间在允许的范围，且用户允许后台提醒，则显示提示
			SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client3246801_preferences", Context.MODE_PRIVATE);
			// Hours are stored as strings in the shared preferences, with defaults of 7 and 20; a
			// value that is not a number makes parseInt throw.
			int startTime = Integer.parseInt(settings.getString("starttime", "7"));
			int endtime = Integer.parseInt(settings.getString("endtime", "20"));
			boolean vibrate = settings.getBoolean("vibrate", false);

			// The "HH" pattern gives the hour on the 24-hour clock, from "00" to "23".
			String curStr=new SimpleDateFormat("HH").format(new Date());  
	        int cur = Integer.parseInt(curStr);
	        
	        // Both ends count as inside the window: with 7 and 20, 7:00 through 20:59 pass, while
	        // 6:59 and 21:00 return without a notification.
	        if(cur<startTime||cur>endtime)
			{
				return;
			}
			else
			{
				// If the user has never set a preference, the default comes from the bg_start
				// string being "1".
				if(settings.getBoolean("bgnotification", context.getString(R.string.bg_start).equals("1")))
				{
					Bundle bundle = intent.getExtras();
					if(bundle!=null)
					{
						PushMessage aMessage = new PushMessage();
						aMessage.scId = bundle.getInt("SCID");
						aMessage.softId = bundle.getInt("SoftID");
						aMessage.newLastId = bundle.getLong("NewLastID");
						aMessage.newContent = bundle.getString("NewContent");
						aMessage.zhuiType = bundle.getInt("ZhuiType");
						aMessage.zhuiId = bundle.getInt("ZhuiID");
						//显示通知
				    	Notification myNotify = new Notification(R.drawable.ic_launcher, context.getString(R.string.app_name), System.currentTimeMillis());
				    	// DEFAULT_ALL adds vibration and lights to the sound; without the vibrate
				    	// preference only sound is used.
				    	if(vibrate)
				    	{
				    		myNotify.defaults= Notification.DEFAULT_ALL;//声音和震动
				    	}
				    	else
				    	{
				    		myNotify.defaults=Notification.DEFAULT_SOUND;//声音
				    	}
				    	// This legacy Notification object is used only to carry the icon, ticker,
				    	// time and defaults into the builder below.
				    	myNotify.flags |= Notification.FLAG_AUTO_CANCEL; //点击一下就清除该消息
				    	
				    	Intent i = new Intent(context,AlarmAlert.class);
				    	Bundle mBundle = new Bundle();  
				    	mBundle.putInt("SCID", aMessage.scId);  
				    	mBundle.putInt("SoftID", aMessage.softId);  
				    	mBundle.putLong("NewLastID", aMessage.newLastId);  
				    	mBundle.putString("NewContent", aMessage.newContent);  
				    	mBundle.putInt("ZhuiType", aMessage.zhuiType);  
				    	mBundle.putInt("ZhuiID", aMessage.zhuiId);  
				    	i.putExtras(mBundle);
				    	// NEW_TASK is needed because the activity is started from a receiver
				    	// context, which has no task of its own.
				    	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    	// The request code is the message id, so each message gets its own
				    	// PendingIntent; FLAG_UPDATE_CURRENT replaces the extras when the same id
				    	// arrives again. A long id above the int range is truncated by the cast.
				    	PendingIntent ci = PendingIntent.getActivity(context, (int)aMessage.newLastId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				    	
				    	Notification.Builder builder = new Notification.Builder(context);
				    	// From API 26 a notification needs a channel; creating the "push" channel
				    	// again with the same id is allowed on each call.
				    	if (android.os.Build.VERSION.SDK_INT >= 26) {
				    		notificationManager.createNotificationChannel(new android.app.NotificationChannel("push", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
				    		builder.setChannelId("push");
				    	}
				    	myNotify = builder.setSmallIcon(myNotify.icon).setTicker(myNotify.tickerText).setWhen(myNotify.when).setDefaults(myNotify.defaults).setAutoCancel(true)
				    			.setContentTitle(context.getString(R.string.app_title)).setContentText(aMessage.newContent).setContentIntent(ci).build();
				    	// Using the message id as the notification id keeps messages with
				    	// different ids as separate entries, while a repeated id replaces the
				    	// earlier one.
				    	notificationManager.notify((int)aMessage.newLastId, myNotify); //后一个是短消息号，加此是为了创建多条信息，而不是多个Tip
				    	
					}
				}
			}
		}
		else if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")||intent.getAction().equals("cn.ralrotra.push.destroy"))
		{
			DebugLog.log("CheckNewService","program start");
			//启动服务
			SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client3246801_preferences", Context.MODE_PRIVATE);
			// The saved login string lives in a separate "login" preference file.
			SharedPreferences preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			if(settings.getBoolean("bgnotification", context.getString(R.string.bg_start).equals("1")))
			{
				
				String loginStr = preferences.getString("loginstr", "");
				if(!loginStr.equals(""))
				{
					DebugLog.log("CheckNewService","user has login");
					// The login string is stored in ServerConfig before any service is started.
					ServerConfig.loginString = loginStr;

					if(context.getString(R.string.tuisong_mode).equals("http"))
					{
						// The service is checked by class name so that a second copy is not
						// started when one is already running.
						if(!main.isServiceRunning(context, "cn.ralrotra.client3246801.CheckNewService"))
						{
							Intent checkService = new Intent(context, CheckNewService.class);
							context.startService(checkService);
						}
					}
					// The tuisong_mode string selects which of the two services is started; any
					// other value starts neither.
					if(context.getString(R.string.tuisong_mode).equals("socket"))
					{
						if(!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
						{
							Intent checkService = new Intent(context, cn.ralrotra.push.TuisongService.class);
							context.startService(checkService);
						}
					}
					
				}
				else
				{
					DebugLog.log("CheckNewService","user has no login");
					// With no saved login there is nothing to push for, so any login state is
					// cleared.
					MyApplication.instance.clearLogin();
				}
			}
			else
			{
				DebugLog.log("CheckNewService","bgnotification is false");
				MyApplication.instance.clearLogin();
			}
		}
	}
}
