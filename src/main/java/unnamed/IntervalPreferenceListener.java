/*
 * Reacts to a change of the interval list preference: it shows the matching entry as the summary,
 * stores the raw value under "interval" in the app's preferences file, and restarts
 * CheckNewService when the tuisong_mode string is "http".
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3246801.CheckNewService;
import cn.ralrotra.client3246801.LocalSettingsActivity;
import cn.ralrotra.client3246801.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference arg0, Object arg1) {
		int index = 0;
		// The loop stops at the first of three values equal to the new one, e.g. a match on
		// intervalValues[1] shows intervalEntries[1].
		for (index = 0; index < 3 && !this.activity.intervalValues[index].equals(arg1); index++);
		this.preference.setSummary(this.activity.intervalEntries[index]);
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3246801_preferences", 0).edit();
		editor.putString("interval", (String)arg1); editor.commit();
		if (this.activity.getString(R.string.tuisong_mode).equals("http")) {
			// Stopping before starting restarts the service even when it is already running.
			this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			this.activity.startService(new Intent(this.activity, CheckNewService.class));
		}
		// Returning true lets the preference keep the new value.
		return true;
	}
}
