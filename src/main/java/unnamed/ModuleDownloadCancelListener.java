/*
 * The cancel button of a download prompt only dismisses the dialog. It keeps nothing of the
 * listener it is built with.
 */
package unnamed;

import android.content.DialogInterface;

/** Drops the download. */
public final class ModuleDownloadCancelListener implements DialogInterface.OnClickListener {

	public ModuleDownloadCancelListener(ModuleDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
