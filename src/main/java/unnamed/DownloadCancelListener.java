/*
 * Dismisses the download dialog when its cancel button is pressed; nothing is downloaded and no
 * other state changes.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Closes the download question without downloading.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

	public DownloadCancelListener(DownloadListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
