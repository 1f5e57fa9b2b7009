/*
 * A service that, while background notification is on, schedules a repeating wake-up alarm that
 * delivers a broadcast to CheckAlarmReceiver. The alarm starts at once and repeats at the interval
 * stored in preferences. onDestroy cancels it, and onBind returns a ServiceBinder wrapping the
 * service.
 */
package cn.ralrotra.client3246801;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.DebugLog;
import unnamed.ServiceBinder;

public class CheckNewService extends Service{
	private AlarmManager alarmManager=null;
	private PendingIntent pendingIntent = null;
	/**
	 * The default of 6*60*60*1000 is 21,600,000 ms. The field is static, so a value read from
	 * preferences stays in place for later instances in the same process.
	 */
	private static long interval = 6*60*60*1000;//默认为6小时
	
	//用于Binder通信  
	private final IBinder binder = new ServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
    	DebugLog.log("CheckNewService", "service onBind");
        return binder;
    }
    
    @Override
	public void onCreate() {
    	DebugLog.log("CheckNewService","service create");
    	//如果后台允许，就启动提醒
        SharedPreferences settings = getSharedPreferences("cn.ralrotra.client3246801_preferences", MODE_PRIVATE);
		// If the alarm is not scheduled here, pendingIntent stays null and onDestroy has nothing
		// to cancel.
		if(settings.getBoolean("bgnotification", getString(R.string.bg_start).equals("1")))
		{
			DebugLog.log("CheckNewService","startING");
			//进行提醒程序
			String str = settings.getString("interval", String.valueOf(interval));
	    	// The preference holds milliseconds as a string, for example "3600000" for one hour;
	    	// text that is not a number makes parseLong throw.
	    	interval = Long.parseLong(str);
	    	DebugLog.log("CheckNewService","interval:"+interval);
	    	
	        // The AppID extra is what CheckAlarmReceiver checks before it does any work.
	        Intent intent = new Intent(this, CheckAlarmReceiver.class); 
	        intent.putExtra("AppID", "cn.ralrotra.client3246801");
	        
	        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);  
	        
	        // A fixed request code of 0 with FLAG_UPDATE_CURRENT means that creating the service
	        // again replaces the same alarm instead of adding a second one.
	        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); 
	        // The first trigger is the current elapsed time, so a check fires as soon as the
	        // service is created; the WAKEUP type wakes the device for each alarm.
	        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), interval, pendingIntent);
		}
		else
		{
			DebugLog.log("CheckNewService","service:bgnotification false");
		}
    }

    @Override
	public void onDestroy() {
    	DebugLog.log("CheckNewService","onDestroy");
    	
    	// Cancelling needs the same PendingIntent that was scheduled, which is why it is kept in a
    	// field.
    	if (alarmManager != null&&pendingIntent!=null) {
    		alarmManager.cancel(pendingIntent);
    	}
    	
        super.onDestroy();
    }
}
