/*
 * Intercepts web view download requests and asks the user to confirm in a dialog. The confirm
 * listener gets the URL, while the cancel listener gets only this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
  public DownloadStartListener(InnerWebView webView) {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent,
      String contentDisposition, String mimetype, long contentLength) {
    // The dialog is built on the app's current activity rather than on a stored context, so it
    // appears over whatever screen is in front.
    new AlertDialog.Builder(MyApplication.currentActivity)
    .setIcon(R.drawable.alert_icon)
    .setTitle(R.string.prompt)
    .setMessage(R.string.confirm_download)
    .setPositiveButton(R.string.confirm, new DownloadConfirmListener(
        this, url))
        .setNegativeButton(R.string.cancel, new DownloadCancelListener(this))

        .show();
  }
}
