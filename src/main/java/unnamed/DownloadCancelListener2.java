package unnamed;

import android.content.DialogInterface;

/** Drops the download. */
public final class DownloadCancelListener2 implements DialogInterface.OnClickListener {

	public DownloadCancelListener2(ModuleDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
