package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's MapView (not served by any registry): draws nothing; keeps
 * whether it runs, and its zoom level across a saved and restored state.
 */
public class MapView extends FrameLayout {
	private boolean paused;
	private float zoomLevel = 12;

	public MapView(Context context) {
		super(context);
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putFloat("baidu_map_zoom", zoomLevel);
	}

	public void onRestoreInstanceState(Bundle state) {
		zoomLevel = state.getFloat("baidu_map_zoom", zoomLevel);
	}

	public float getZoomLevel() {
		return zoomLevel;
	}

	public void setZoomLevel(float zoomLevel) {
		this.zoomLevel = zoomLevel;
	}
}
