/*
 * Dismisses the dialog, then hands the stored URL to an ACTION_VIEW intent started from the
 * current activity, so whichever app handles the address performs the download.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3246801.MyApplication;

/**
 * Starts a confirmed download: the URL opens in the app that views it.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	public DownloadConfirmListener(DownloadListener listener, String url) {
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// MyApplication.currentActivity must be set when the button is pressed, and an address no
		// app handles throws ActivityNotFoundException.
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
