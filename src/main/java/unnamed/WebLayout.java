/*
 * Each put opens its own editor and commits synchronously, so every call is a separate blocking
 * write, and storing several values costs one write each.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single values into a preferences file at once.
 */
public class WebLayout {
	private SharedPreferences preferences;

	public WebLayout(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
