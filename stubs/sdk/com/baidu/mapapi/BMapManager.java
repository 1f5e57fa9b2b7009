package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Baidu map SDK's engine manager (not served by any registry). start() reports to
 * the listener: a missing network (NETWORK_ERROR), and the key check as permission state 0 for a
 * given key (there is no key server here, a given key is taken as valid) or PERMISSION_DENIED for a
 * missing one.
 */
public class BMapManager {
	public static final int NETWORK_ERROR = 2;
	public static final int PERMISSION_DENIED = 300;
	private final Context context;
	private String key;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.key = key;
		this.listener = listener;
		return true;
	}

	public boolean start() {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (network == null || !network.isConnected())
			listener.onGetNetworkState(NETWORK_ERROR);
		listener.onGetPermissionState(key == null || key.equals("") ? PERMISSION_DENIED : 0);
		return true;
	}
}
