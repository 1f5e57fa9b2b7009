/*
 * Switches background notifications on or off from a settings checkbox. The push-mode string
 * resource picks the service to start or stop: CheckNewService for "http", TuisongService for
 * "socket". The checkbox summary is then updated and the choice is saved as "bgnotification".
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3246801.CheckNewService;
import cn.ralrotra.client3246801.LocalSettingsActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotificationListener(LocalSettingsActivity settings, CheckBoxPreference preference)
    {
        this.activity = settings;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object paramObject)
    {
        boolean value = ((Boolean)paramObject).booleanValue();

        SharedPreferences.Editor edit = this.activity.getSharedPreferences("cn.ralrotra.client3246801_preferences", 0).edit();
        if (value)
        {
            // The two mode checks are independent. A mode other than "http" or "socket" starts no
            // service, yet the flag is still saved as true.
            if (this.activity.getString(R.string.tuisong_mode).equals("http"))
            {
                this.activity.startService(new Intent(this.activity, CheckNewService.class));
            }
            if (this.activity.getString(R.string.tuisong_mode).equals("socket"))
            {
                this.activity.startService(new Intent(this.activity, TuisongService.class));
            }
            this.preference.setSummary(this.activity.getString(R.string.setting_on));
            edit.putBoolean("bgnotification", true);
            // commit writes the preference synchronously before the method returns.
            edit.commit();
        }
        else
        {
            // Turning off stops the same service that the current mode would have started.
            if (this.activity.getString(R.string.tuisong_mode).equals("http"))
            {
                this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            }
            if (this.activity.getString(R.string.tuisong_mode).equals("socket"))
            {
                this.activity.stopService(new Intent(this.activity, TuisongService.class));
            }
            this.preference.setSummary(this.activity.getString(R.string.setting_off));
            edit.putBoolean("bgnotification", false);
            edit.commit();
        }

        // Returning true lets the checkbox accept the new value as well.
        return true;
    }
}
