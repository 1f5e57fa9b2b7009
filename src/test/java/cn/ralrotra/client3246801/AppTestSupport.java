/*
 * Helpers shared by the Robolectric tests. They start the stub server, give a user a session both
 * at the server and in ServerConfig.loginString, open an ActionItem through DialogHelper and start
 * the screen it asks for, and cut the network off by replacing the default ProxySelector.
 * waitUntil polls the main looper until a condition holds, and the pool helpers tell when
 * background thread pools have ended. A test that calls offline must call online afterwards, which
 * the two-argument offline always does in finally.
 */
package cn.ralrotra.client3246801;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ProxySelector;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.ServerConfig;

/**
 * Starts the stand-in server, logs in at it, opens actions as the app does and waits for the app's
 * background work.
 */
public final class AppTestSupport {

	public static StubServer server() throws Exception {
		// Every call asks for the same fixed port.
		return StubServer.start(StubServer.PORT);
	}

	/** The user logged in at the stand-in by a session of its own; returns its login string. */
	public static String logIn(StubServer server, String user) {
		server.sessions.put("session-" + user, user);
		// Stores the login string globally and also returns it.
		return ServerConfig.loginString = "session-" + user;
	}

	/** The message of the latest alert, or null when none was shown. */
	public static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		return item;
	}

	/** Opens the action in a new screen as the app does, and starts that screen, of the type given. */
	static <T extends Activity> T open(ActionItem item, Class<T> screen) {
		// A short-lived host activity receives the started intent, which must name the expected
		// screen class before that screen is built.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		DialogHelper.openAction(host, item, null);
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Captured when the class loads, so online can put the original selector back.
	 */
	private static final ProxySelector PROXIES = ProxySelector.getDefault();

	/** No request gets through, until online(). */
	public static void offline() {
		ProxySelector.setDefault(new ProxySelector() {
			public java.util.List<java.net.Proxy> select(java.net.URI uri) {
				// Every call to select throws, so any connection that asks the default selector
				// for a proxy fails.
				throw new IllegalArgumentException("offline");
			}

			public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
			}
		});
	}

	public static void online() {
		ProxySelector.setDefault(PROXIES);
	}

	/** Takes the step offline until the outcome shows. */
	static void offline(Runnable step, Callable<Boolean> outcome) throws Exception {
		offline();
		try {
			step.run();
			waitUntil(outcome);
		} finally {
			online();
		}
	}

	/** The number of the next thread pool of the default thread factory (the image loader's comes before). */
	static int nextPool() throws Exception {
		Class.forName("unnamed.ImageLoader");
		// Loading ImageLoader first lets any pool it makes at load time take its number earlier. A
		// fresh default factory names its threads pool-N-thread-1 and uses up N, so pool-5 here
		// means the next pool will be 6.
		return Integer.parseInt(Executors.defaultThreadFactory().newThread(null).getName().split("-")[1]) + 1;
	}

	/** Whether a thread of a pool numbered first or later is alive. */
	static boolean poolsAlive(int first) {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().matches("pool-\\d+-thread-\\d+") && Integer.parseInt(thread.getName().split("-")[1]) >= first)
				return true;
		return false;
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling the main looper each round runs the UI work that was posted, so the condition
			// can become true. The time limit is checked only after the condition, so a condition
			// that is met late still passes.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}
}
