/*
 * Shows a pushed message in a dialog when the user taps the notification that BootReceiver posts.
 * onCreate rebuilds a PushMessage from the six intent extras that BootReceiver writes, shows its
 * text, and hands the message to AlarmOpenListener for the Open button, while AlarmCancelListener
 * handles Cancel. onResume and onPause start and stop a statistics session, chosen by the
 * statistics_module string.
 */
package cn.ralrotra.client3246801;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmCancelListener;
import unnamed.AlarmOpenListener;
import unnamed.DebugLog;
import unnamed.PushMessage;

public class AlarmAlert extends Activity{
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers the activity with the application object so that application-wide calls such
        // as exit can reach it.
        MyApplication.instance.addActivity(this);
    	 
        // Expects to be launched with extras; getExtras returns null when the intent carries none,
        // and the reads below would then throw.
        Bundle bundle = this.getIntent().getExtras();  
        //接受传递的数据对象
        PushMessage aMessage = new PushMessage();
        // The key names must match the ones BootReceiver puts into its Bundle; Bundle.getInt
        // returns 0 for a missing key.
        aMessage.scId = bundle.getInt("SCID");
        aMessage.softId = bundle.getInt("SoftID");
        aMessage.newLastId = bundle.getLong("NewLastID");
        aMessage.newContent = bundle.getString("NewContent");
        aMessage.zhuiType = bundle.getInt("ZhuiType");
        aMessage.zhuiId = bundle.getInt("ZhuiID");
        
        DebugLog.log("ZhuiDebug","Alam:PushType:"+0+":PushID"+0);
    	
        // The message is passed into AlarmOpenListener, so the Open button works on the same scId,
        // softId and other values shown here.
        Dialog alertDialog = new AlertDialog.Builder(this).
               setIcon(R.drawable.ic_launcher).
               setTitle(R.string.alert_dialog).
               setMessage(aMessage.newContent).
               setPositiveButton(R.string.open, new AlarmOpenListener(AlarmAlert.this, aMessage)).
               setNegativeButton(R.string.cancel, new AlarmCancelListener(AlarmAlert.this)).
               create();
        alertDialog.show(); 
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// Mode "1" uses NdAnalytics sessions and mode "2" uses DebugLog statistics; any other
		// value records nothing. onPause must stop the same kind of session that is started here.
		if(getString(R.string.statistics_module).equals("1"))
		{
			NdAnalytics.onStartSession(this); // 每个类的onResume方法中调用
		}
		else if(getString(R.string.statistics_module).equals("2"))
		{
			DebugLog.startStatistics(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.statistics_module).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.statistics_module).equals("2"))
		{
			DebugLog.stopStatistics(this);
		}
	}
}
