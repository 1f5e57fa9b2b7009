/*
 * Replaces the WebView's JavaScript alert with a native dialog showing the alert message and a
 * close button wired to JsAlertListener; other chrome callbacks are left to MyWebChromeClient,
 * built around the wrapped client.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.MyWebChromeClient;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAroundDetailView;

public final class AlertWebChromeClient
extends MyWebChromeClient 
{
    public AlertWebChromeClient(WeShopAroundDetailView aDetailView, WebChromeClient aClient)
    {
        super(aClient);
    }
    
    @Override  
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result)  
    {  
        // Built on MyApplication.currentActivity, which must be a live activity when the alert
        // fires.
        AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentActivity)  
        .setTitle(R.string.prompt)  
        .setMessage(message)  
        .setNegativeButton(R.string.close, new JsAlertListener(this));
        b.setCancelable(true);
        b.create();
        b.show(); 
        // The result is cancelled at once, so the page's alert call returns without waiting for
        // the user to close the dialog.
        result.cancel();
        // Returning true tells the WebView the alert was handled, so it shows no dialog of its
        // own.
        return true;  
    }
}
