/*
 * Turns each WebView download request into a confirmation dialog instead of starting a transfer
 * here. The confirm button hands the request to ModuleDownloadConfirmListener together with the
 * URL, and the cancel button goes to ModuleDownloadCancelListener; what each does is decided in
 * those listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener
{
    public ModuleDownloadListener(ModulePageView aModuleView)
    {
        
    }
    
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // The dialog is built on MyApplication.currentActivity. The URL goes only to the confirm
        // listener.
        new AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(R.drawable.alert_icon)
        .setTitle(R.string.prompt)
        .setMessage(R.string.confirm_download)
        .setPositiveButton(R.string.confirm, new ModuleDownloadConfirmListener(this, url))
        .setNegativeButton(R.string.cancel, new ModuleDownloadCancelListener(this)).show();  
    }
}
