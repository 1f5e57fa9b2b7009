/*
 * Robolectric tests cover the background side of the app: the settings screen that switches and
 * reschedules CheckNewService, the alarm-driven check for new messages, the push service
 * TuisongService, the broadcasts BootReceiver handles, the AlarmAlert screen a notification opens,
 * and session reporting. start() puts every test in the same state: stub server up, an allowed
 * hour window of 0 to 23 in the default preferences file, a login string for user demo, and a
 * connected Wi-Fi network with background data allowed. Messages are queued on the stub with
 * BackgroundEndpoints.send, and the tests wait for a notification with that text.
 */
package cn.ralrotra.client3246801;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.ListPreference;

import com.nd.analytics.NdAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.push.TuisongService;
import stubserver.BackgroundEndpoints;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private Application app;
	private SharedPreferences settings;
	private NotificationManager notifications;

	@Before
	public void start() throws Exception {
		AppTestSupport.server();
		app = RuntimeEnvironment.getApplication();
		// The package name followed by _preferences is the file the default SharedPreferences use,
		// so the settings screen and the receivers see these values.
		settings = app.getSharedPreferences("cn.ralrotra.client3246801_preferences", Context.MODE_PRIVATE);
		// starttime 0 and endtime 23 keep the current hour inside the allowed window unless a test
		// moves starttime.
		settings.edit().putString("starttime", "0").putString("endtime", "23").commit();
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		ServerConfig.loginString = BackgroundEndpoints.login("demo");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Background data and a connected Wi-Fi network are both set, since the skip test shows
		// that a null network stops a check from posting.
		shadowOf(cm).setBackgroundDataSetting(true);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Waits until some posted notification has exactly this content text and returns it; the
	 * one-element array lets the lambda hand the match back.
	 */
	private Notification waitForNotification(String text) throws Exception {
		Notification[] found = new Notification[1];
		AppTestSupport.waitUntil(() -> {
			for (Notification n : shadowOf(notifications).getAllNotifications())
				if (text.equals(shadowOf(n).getContentText().toString()))
					found[0] = n;
			return found[0] != null;
		});
		return found[0];
	}

	@Test
	public void settingsSaveShowAndRestartTheCheckService() {
		LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		// Row 0 toggles bgnotification: the first click saves false, shows Off and stops
		// CheckNewService, and the second shows On and starts it again.
		activity.getPreferenceScreen().onItemClick(null, null, 0, 0);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals("Off", activity.findPreference("bgnotification").getSummary().toString());
		assertEquals(false, settings.getBoolean("bgnotification", true));
		activity.getPreferenceScreen().onItemClick(null, null, 0, 0);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("On", activity.findPreference("bgnotification").getSummary().toString());
		// Row 1 toggles vibrate on.
		activity.getPreferenceScreen().onItemClick(null, null, 1, 0);
		assertEquals("On", activity.findPreference("vibrate").getSummary().toString());
		assertTrue(settings.getBoolean("vibrate", false));
		ListPreference hour = (ListPreference) activity.findPreference("starttime");
		// New values go straight to each preference's listener; the summary shows hour "8" as 8:00
		// and 3600000 ms as 1 hour, and both are saved as strings.
		hour.getOnPreferenceChangeListener().onPreferenceChange(hour, "8");
		assertEquals("8:00", hour.getSummary().toString());
		assertEquals("8", settings.getString("starttime", ""));
		ListPreference interval = (ListPreference) activity.findPreference("interval");
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "3600000");
		assertEquals("1 hour", interval.getSummary().toString());
		assertEquals("3600000", settings.getString("interval", ""));
		// Changing the interval restarts the service as a stop followed by a start.
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void periodicCheckPostsTheNewMessages() throws Exception {
		BackgroundEndpoints.send("demo", "Sale starts today", 0, 0);
		// Creating the service schedules a repeating alarm; with no interval saved it repeats
		// every 21600000 ms, which is 6 × 3600000, six hours.
		Robolectric.buildService(CheckNewService.class).create();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(21600000L, alarm.getIntervalMs());
		// Firing the alarm's PendingIntent runs the check, which fetches the queued message and
		// posts it.
		alarm.operation.send();
		waitForNotification("Sale starts today");
	}

	@Test
	public void checksAndPushesSkipWhenTheyMayNotRun() throws Exception {
		BackgroundEndpoints.send("demo", "Not now", 0, 0);
		Intent ours = new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "cn.ralrotra.client3246801");
		// Every call below must post nothing: no AppID, a foreign AppID, notifications off, a
		// start hour past the current one, and finally no network.
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class));
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "other.app"));
		settings.edit().putBoolean("bgnotification", false).commit();
		new CheckAlarmReceiver().onReceive(app, ours);
		settings.edit().putBoolean("bgnotification", true).commit();
		// At 14:xx, for example, starttime becomes 15, so the current hour is outside the window;
		// the push from BootReceiver with NewContent "Late" is dropped too.
		int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
		settings.edit().putString("starttime", String.valueOf(hour + 1)).commit();
		new CheckAlarmReceiver().onReceive(app, ours);
		new BootReceiver().onReceive(app, new Intent("android.cn.zhui.pushclient3246801").putExtra("NewContent", "Late"));
		settings.edit().putString("starttime", "0").commit();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		new CheckAlarmReceiver().onReceive(app, ours);
		// Sleeping and idling the main looper give any background work time to post before the
		// count is checked to be zero.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void pushMessagesNotifyAndOpenTheAlert() throws Exception {
		BackgroundEndpoints.send("demo", "Pushed news", 0, 0);
		// startCommand(0, 1) starts the push service, which turns each message queued for demo
		// into a notification.
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create()
				.startCommand(0, 1);
		Notification sound = waitForNotification("Pushed news");
		// With vibrate off only DEFAULT_SOUND is used; once vibrate is saved, the next
		// notification uses DEFAULT_ALL.
		assertEquals(Notification.DEFAULT_SOUND, sound.defaults);
		settings.edit().putBoolean("vibrate", true).commit();
		BackgroundEndpoints.send("demo", "More news", 0, 0);
		Notification vibrate = waitForNotification("More news");
		assertEquals(Notification.DEFAULT_ALL, vibrate.defaults);
		service.destroy();
		// Each notification's tap intent carries its own text in NewContent, so the earlier one
		// keeps "Pushed news" after the service is destroyed.
		assertEquals("Pushed news", shadowOf(sound.contentIntent).getSavedIntent().getStringExtra("NewContent"));
		Intent tap = shadowOf(vibrate.contentIntent).getSavedIntent();
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("More news", shadowOf(dialog).getMessage().toString());
		// The negative button only finishes the alert; the positive button acts on the message,
		// which ends here in the anction_handle_error dialog, and finishes too.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(alert.isFinishing());
		alert = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.anction_handle_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(alert.isFinishing());
	}

	@Test
	public void bootRestartsTheServiceOrClearsTheLogin() {
		app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "stored").commit();
		// BOOT_COMPLETED restores the login saved under loginstr and starts CheckNewService.
		new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
		assertEquals("stored", ServerConfig.loginString);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		settings.edit().putBoolean("bgnotification", false).commit();
		// The destroy broadcast with bgnotification off empties the login string and starts no
		// service.
		new BootReceiver().onReceive(app, new Intent("cn.ralrotra.push.destroy"));
		assertEquals("", ServerConfig.loginString);
		assertEquals(null, shadowOf(app).getNextStartedService());
	}

	@Test
	public void statisticsReportSessionsToNdAnalytics() {
		// Cleared first so sessions recorded by earlier tests don't show up in the list compared
		// below.
		NdAnalytics.sessions.clear();
		Intent intent = new Intent(app, AlarmAlert.class).putExtra("NewContent", "x");
		// Setting up and then pausing AlarmAlert records exactly one start and one stop.
		Robolectric.buildActivity(AlarmAlert.class, intent).setup().pause();
		assertEquals("[start AlarmAlert, stop AlarmAlert]", NdAnalytics.sessions.toString());
	}
}
