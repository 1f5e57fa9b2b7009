package cn.ralrotra.client3246801;

import android.app.Activity;

/**
 * Placeholder for the local settings screen of the background cluster, which writes the screen
 * itself; here only the class that the options list opens.
 */
public class LocalSettingsActivity extends Activity {
}
