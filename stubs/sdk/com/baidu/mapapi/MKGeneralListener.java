package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's MKGeneralListener (not served by any registry): told by
 * BMapManager about the network and the map key.
 */
public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
