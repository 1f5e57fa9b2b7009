/*
 * Receives the repeating alarm that CheckNewService schedules and decides whether to run a
 * background check. It passes only when background notification is on, the AppID extra names this
 * client, a usable network is up and the current hour is inside the user's window; then it starts
 * a CheckTask with this receiver and the context.
 */
package cn.ralrotra.client3246801;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CheckTask;
import unnamed.DebugLog;

/**
 * @describe 定时告警接受
 */


public class CheckAlarmReceiver extends BroadcastReceiver {
	/**
	 * Holds the context of the current broadcast for the network lookups below and for CheckTask.
	 */
	private Context context;
	public NotificationManager notificationManager; 
	/**
	 * A static counter, shared by every receiver instance in the process.
	 */
	public static int alarmCount=0;
	
	@Override
	public void onReceive(Context context, Intent intent)  {
		// Must be set before the system service lookups below, which read this.context.
		this.context=context;
		DebugLog.log("CheckNewService","CheckAlarmReceiver:onReceive");
		
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		//如果当前时间在允许的范围，且用户允许后台提醒，则显示提示
		SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client3246801_preferences", Context.MODE_PRIVATE);
		if(!settings.getBoolean("bgnotification", context.getString(R.string.bg_start).equals("1")))
		{
			return;
		}
		
		try
		{
			Bundle bundle = intent.getExtras();
			// With no extras, getExtras returns null and the read throws; the catch below returns,
			// so an alarm without extras is ignored.
			String appID = bundle.getString("AppID");
			if(appID==null)
			{
				DebugLog.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
				return;
			}
			// Only the AppID that CheckNewService puts on its alarm intent is accepted; alarms for
			// other client ids are ignored.
			if(appID!=null&&!appID.equals("cn.ralrotra.client3246801"))
			{
				DebugLog.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:"+appID);
				return;
			}
		}catch(Exception e)
		{
			return;
		}
		
		
		// The defaults of 7 and 20 match BootReceiver, so both use the same window.
		int startTime = Integer.parseInt(settings.getString("starttime", "7"));
		int endtime = Integer.parseInt(settings.getString("endtime", "20"));
		
		DebugLog.log("CheckNewService","starttime:"+startTime+",endtime"+endtime);

		//判断时间，如果时间在此中间，才触发查询
		String curStr=new SimpleDateFormat("HH").format(new Date());  
        int cur = Integer.parseInt(curStr);
        
        ConnectivityManager cm = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager phoneManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
       
        // Returns null when there is no active network; value then stays false.
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        
    	// Wi-Fi counts when it is connected; mobile counts only when connected, its subtype is
    	// above 0 and the phone is not roaming. Any other network type is refused.
    	boolean value = false;
        //网络连通的情况下，才去获知数据
    	if(activeNetInfo!=null&&cm.getBackgroundDataSetting())
    	{
    		int type = activeNetInfo.getType(); 
    		int subType = activeNetInfo.getSubtype(); 
	 		if(type == ConnectivityManager.TYPE_WIFI)
	 		{
	 			value = activeNetInfo.isConnected();
	 		}
	 		else if(type == ConnectivityManager.TYPE_MOBILE && subType > 0 && !phoneManager.isNetworkRoaming())
	 		{
	 			
				value = activeNetInfo.isConnected();
	 		}
	 		else
	 		{
	 			value = false;
	 		}
	 		
		}
    	
    	if(!value)
    	{
    		DebugLog.log("CheckNewService","Network not connect");
    		return;
    	}
    	// Both ends count as inside the window: with 7 and 20, hour 20 still passes and hour 21
    	// returns.
    	if(cur<startTime||cur>endtime)
		{
			DebugLog.log("CheckNewService","Time error");
			return;
		}

		new CheckTask(this,context).start();
	}

}
