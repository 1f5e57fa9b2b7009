package cn.ralrotra.client3246801;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the stand-in server and waits for the app's background work. */
public final class AppTestSupport {

	public static StubServer server() throws Exception {
		return StubServer.start(StubServer.PORT);
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}
}
