/*
 * Keeps app-wide state: the static instance, the agreement and privacy page addresses, the screen
 * in front and the list of opened screens. onCreate fills the statics first, runs BootReceiver
 * when a login is stored, and starts the Baidu map manager. exit finishes every registered screen,
 * and clearLogin drops only the in-memory login.
 */
package cn.ralrotra.client3246801;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.GeneralListener;
import unnamed.ServerConfig;

/**
 * The application: its open screens and the screen in front.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The pages of the login view's two links (agreement, privacy), at the server. */
	public static String agreementUrl, privacyUrl;
	/** The screen in front, for dialogs opened from outside an activity. */
	public static Activity currentActivity;
	/**
	 * Starts true; setPermissionOk changes it.
	 */
	public boolean permissionOk = true;
	/** The Baidu map engine. */
	public BMapManager mapManager;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so screens created afterwards can register through instance.
		instance = this;
		agreementUrl = ServerConfig.getServerUrl(this, "") + "/agreement.html";
		privacyUrl = ServerConfig.getServerUrl(this, "") + "/privacy.html";
		// start-up of the background notifications
		if (!getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "").equals(""))
			new BootReceiver().onReceive(this, new android.content.Intent("cn.ralrotra.push.destroy"));

		// start-up of the map of the shops around
		mapManager = new BMapManager(this);
		// The key comes from a string resource; the listener receives the engine's general events.
		mapManager.init(getString(R.string.baidu_map_key), new GeneralListener());
	}

	public static void setPermissionOk(MyApplication app, boolean ok) {
		app.permissionOk = ok;
	}

	public void addActivity(Activity activity) {
		// Filled by BaseActivity.onCreate; nothing removes entries except exit.
		activities.add(activity);
	}

	/** Finishes every screen opened since the start. */
	public void exit() {
		// Screens already finishing are skipped so finish is not called on them twice.
		for (Activity activity : activities)
			if (!activity.isFinishing())
				activity.finish();
		activities.clear();
	}

	/** Forgets the login of this run; the stored login stays. */
	public void clearLogin() {
		// Only ServerConfig.loginString changes, so the next start can log in again from the
		// stored value.
		ServerConfig.loginString = "";
	}
}
