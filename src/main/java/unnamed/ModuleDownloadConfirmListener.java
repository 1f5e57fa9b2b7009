/*
 * Keeps the download address from its constructor. On click it parses the address as a Uri and
 * starts an ACTION_VIEW intent from MyApplication.currentActivity, so the system picks the app
 * that opens it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3246801.MyApplication;

/** Hands a confirmed download to the app that views its address. */
public final class ModuleDownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;

	public ModuleDownloadConfirmListener(ModuleDownloadListener listener, String url) {
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
