/*
 * Intercepts downloads started from the shop detail web page and asks for confirmation in a
 * dialog. Only the download URL is handed to DownloadConfirmListener for the confirm button;
 * cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener
  implements DownloadListener
{
  public AroundDetailDownloadListener(WeShopAroundDetailView paramWeShopAroundDetailView) {}
  
  /**
   * User agent, content disposition, MIME type and length are not passed on.
   */
  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // The dialog is built on MyApplication.currentActivity, not on the detail view.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(R.string.confirm_download).setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, paramString1)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
  }
}
