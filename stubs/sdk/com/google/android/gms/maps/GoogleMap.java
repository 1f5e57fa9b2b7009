package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' GoogleMap (play-services-maps, which draws only with Google Play
 * services on a device): keeps the my-location layer's state, the UI settings and the camera.
 */
public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private boolean myLocationEnabled;
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);

	GoogleMap() {
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		// Jumps to the target at once, where the real map moves the camera over time.
		cameraPosition = new CameraPosition(update.target, update.zoom);
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}
}
