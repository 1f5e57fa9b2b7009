/*
 * Dismisses the plugin prompt and does nothing else. The task argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Leaves the plugin uninstalled. */
final class PluginCancelListener implements DialogInterface.OnClickListener {

	PluginCancelListener(PayRequestTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
