/*
 * An activity whose whole content is a Baidu MapView, kept in a static field so that getMapView
 * gives helper classes the map of the most recently created screen. onResume resumes the map and
 * then starts the application's map manager. Pausing and restoring go through helpers that are
 * given the activity, while saving state goes straight to the map.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.os.Bundle;

import cn.ralrotra.client3246801.MyApplication;
import com.baidu.mapapi.map.MapView;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;

/**
 * A Baidu map screen; the map pauses and keeps its state with the screen.
 */
public class CListMapView extends Activity {
	private static MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = new MapView(this);
		setContentView(mapView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		MyApplication.instance.mapManager.start();
	}

	@Override
	protected void onPause() {
		// The helper pauses before super.onPause, the reverse of onResume, where the map resumes
		// after super.onResume.
		new MapViewPauseHelper(this).pause();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		new MapViewRestoreHelper(this).restoreState(savedInstanceState);
	}

	public static MapView getMapView() {
		return mapView;
	}
}
