/*
 * Shows the local settings from R.xml.local_settings and keeps each preference's summary in step
 * with its value. The background-notification box gets its checked state from the stored value,
 * falling back to the bg_start string resource. Each preference has its own change listener that
 * receives the activity and the preference. The interval's entry values and labels are kept in
 * public arrays for use after onCreate.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The local settings: background notifications, vibration, the hours and the check interval, kept
 * in the default preferences file.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Copied from the interval preference in onCreate; index i of values matches index i of
	 * intervalEntries.
	 */
	public CharSequence[] intervalValues;
	public CharSequence[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		// Every key looked up here must exist in local_settings, or findPreference returns null
		// and the casts below fail.
		CheckBoxPreference bgnotification = (CheckBoxPreference) findPreference("bgnotification");
		// With nothing stored the box is checked only when bg_start is exactly "1".
		bgnotification.setChecked(getPreferenceManager().getSharedPreferences().getBoolean("bgnotification",
				getString(R.string.bg_start).equals("1")));
		bgnotification.setSummary(bgnotification.isChecked() ? R.string.setting_on : R.string.setting_off);
		bgnotification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, bgnotification));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.setting_on : R.string.setting_off);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		ListPreference starttime = (ListPreference) findPreference("starttime");
		// Shows the stored hour followed by the hour unit, e.g. a value of 8 shows as 8 plus that
		// unit.
		starttime.setSummary(starttime.getValue() + getString(R.string.hour_unit));
		starttime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, starttime));
		ListPreference endtime = (ListPreference) findPreference("endtime");
		endtime.setSummary(endtime.getValue() + getString(R.string.hour_unit));
		endtime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endtime));
		ListPreference interval = (ListPreference) findPreference("interval");
		intervalValues = interval.getEntryValues();
		intervalEntries = interval.getEntries();
		// The summary is the label shown for the chosen value, not the stored value itself.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
	}
}
