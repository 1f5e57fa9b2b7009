/*
 * Keeps the start-time list preference's summary and the stored "starttime" string in step
 * whenever the user picks a value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3246801.LocalSettingsActivity;
import cn.ralrotra.client3246801.R;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimeChangeListener(LocalSettingsActivity settings, ListPreference locPreference)
    {
        this.activity = settings;
        this.preference = locPreference;
    }

    public final boolean onPreferenceChange(Preference preference, Object paramObject)
    {
        String val = (String)paramObject;
        // The summary is the chosen value followed by the hour-unit string, so a choice of "8"
        // shows as "8" plus that suffix.
        this.preference.setSummary(val + this.activity.getString(R.string.hour_unit));
        SharedPreferences.Editor edit = this.activity.getSharedPreferences("cn.ralrotra.client3246801_preferences", 0).edit();
        edit.putString("starttime", val);
        // commit writes synchronously, and returning true lets the list preference accept the
        // value too.
        edit.commit();
        return true;
    }
}
