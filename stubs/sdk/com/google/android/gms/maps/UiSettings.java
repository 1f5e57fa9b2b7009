package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings (see GoogleMap): the compass switch.
 */
public final class UiSettings {
	/**
	 * Starts false, where the real setting starts with the compass on.
	 */
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
