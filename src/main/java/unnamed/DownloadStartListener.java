package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
  public DownloadStartListener(InnerWebView webView) {
  }

  /**
   * Asks before any download starts. Only the URL goes to the confirm listener; the other
   * arguments are not used.
   */
  @Override
  public final void onDownloadStart(String url, String userAgent,
      String contentDisposition, String mimetype, long contentLength) {
    new AlertDialog.Builder(MyApplication.currentActivity)
    .setIcon(2130837672)
    .setTitle(2131165224)
    .setMessage(2131165373)
    .setPositiveButton(2131165221, new DownloadConfirmListener(
        this, url))
        .setNegativeButton(2131165222, new DownloadCancelListener(this))

        .show();
  }
}
