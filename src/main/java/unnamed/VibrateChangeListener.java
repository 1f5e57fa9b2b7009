/*
 * Stores the vibrate checkbox's new value under "vibrate" and sets the checkbox summary to the
 * matching on or off string.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3246801.LocalSettingsActivity;
import cn.ralrotra.client3246801.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibrateChangeListener(LocalSettingsActivity settings, CheckBoxPreference preference)
    {
        this.activity = settings;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference pref, Object objVal)
    {
        boolean value = ((Boolean)objVal).booleanValue();
        // The summary is taken from the incoming value because this listener runs before the
        // checkbox's own state changes.
        this.preference.setSummary(value ? this.activity.getString(R.string.setting_on) : this.activity.getString(R.string.setting_off));
        SharedPreferences.Editor edit = this.activity.getSharedPreferences("cn.ralrotra.client3246801_preferences", 0).edit();
        edit.putBoolean("vibrate", value);
        edit.commit();
        // Returning true lets the checkbox accept the value; commit has already written it
        // synchronously.
        return true;
    }
}
