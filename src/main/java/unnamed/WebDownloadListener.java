/*
 * Registered on the WebView as its DownloadListener. Every download start raises a confirm dialog,
 * and only yes fires an ACTION_VIEW intent for the URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3246801.R;

/**
 * A download link of the page: asks, then hands the address to the system.
 */
final class WebDownloadListener implements DownloadListener {
	private HtmlModeSetup setup;

	WebDownloadListener(HtmlModeSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		new AlertDialog.Builder(setup.host.activity).setTitle(R.string.confirm_title)
				.setMessage(R.string.download_confirm).setPositiveButton(R.string.confirm_button_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// url is final so the button's listener can use it; the system
								// picks which app opens it.
								setup.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							}
						})
				.setNegativeButton(R.string.confirm_button_no, null).show();
	}
}
