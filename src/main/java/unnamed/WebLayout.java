package unnamed;

import android.content.SharedPreferences;

/**
 * Writes settings to the preferences it wraps; each write is committed at once.
 */
public class WebLayout {
	private final SharedPreferences preferences;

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
