package com.nd.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetDragon analytics SDK, which no registry serves: it records the sessions that
 * the app opens and closes, and sends nothing.
 */
public final class NdAnalytics {
	/** "start Class" and "stop Class" entries, in order. */
	public static final List<String> sessions = new ArrayList<String>();

	public static synchronized void onStartSession(Context ctx) {
		sessions.add("start " + ctx.getClass().getSimpleName());
	}

	public static synchronized void onStopSession(Context ctx) {
		sessions.add("stop " + ctx.getClass().getSimpleName());
	}
}
