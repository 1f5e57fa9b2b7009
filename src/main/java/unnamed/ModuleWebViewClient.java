/*
 * Controls navigation and page completion for a module page's web view. Links with mailto, geo or
 * tel schemes go to the system through an ACTION_VIEW intent, and other links are passed to
 * DebugLog.handleUrl, whose result decides whether the web view loads them. When a page finishes,
 * images are enabled, the view is shown, the page's loading flag is cleared and cookies are
 * synced. Pages with certificate errors are not loaded.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3246801.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient
{
	private ModulePageView moduleView;
	
	public ModuleWebViewClient(ModulePageView aModuleView)
	{
		super();
		moduleView = aModuleView;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) 
	{
		DebugLog.log("ZhuiDebug", "onPageStarted:"+url);
	}
    
    @Override  
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) 
    {  
        //证书无效时不继续加载
        handler.cancel();
    }
    
    @Override
    public final void onPageFinished(WebView view, String url) 
    {
    	DebugLog.log("ZhuiDebug", "onPageFinished");
    	super.onPageFinished(view, url);
    	// Clears any earlier block on network images and turns on automatic image loading for this
    	// and later pages.
    	view.getSettings().setBlockNetworkImage(false);
    	view.getSettings().setLoadsImagesAutomatically(true);
    	view.setVisibility(View.VISIBLE);
    	ModulePageView.setLoading(moduleView,false);
    	CookieSyncManager.getInstance().sync(); 
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) 
    {
        // Returning true keeps the web view from loading the URL itself; only the loadInWebView
        // case below returns false.
        boolean handled = true;
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) 
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(moduleView).startActivity(intent);
        }
        else
        {
        	UrlAction action = DebugLog.handleUrl(ModulePageView.getActivity(moduleView),url);
        	if(action.loadInWebView)
        	{
                super.shouldOverrideUrlLoading(view, url);
                handled = false;
        	}
        	else if(action.type == ActionType.ACTIONGROUP)
        	{
                // A non-numeric value throws NumberFormatException out of this callback; example:
                // value "3" is dispatched again as "actionitems:3".
                int actionItems = Integer.parseInt(action.value);
                DebugLog.handleUrl(ModulePageView.getActivity(moduleView), "actionitems:" + actionItems);
        	}
        }
        return handled;
    }
}
