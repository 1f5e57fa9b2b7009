package unnamed;

import android.content.DialogInterface;

/** Drops the download. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

	public DownloadCancelListener(DownloadStartListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
