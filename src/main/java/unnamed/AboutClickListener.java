/*
 * Shows a dialog titled with the app name and giving the current version name as its message,
 * closed by its OK button; the owning OptionListAdapter supplies the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3246801.R;

/** Option 5: about the app, its name and version. */
final class AboutClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	AboutClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(owner.activity).setTitle(R.string.app_name)
				.setMessage(owner.activity.getString(R.string.update_current_version) + "："
						+ owner.activity.getString(R.string.app_version_name))
				.setPositiveButton(R.string.confirm_button_ok, null).show();
	}
}
