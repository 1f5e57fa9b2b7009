package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3246801.view.WeShopAroundDetailView;

/**
 * Decides what the detail WebView loads itself and what it hands to other handlers.
 */
public final class AroundDetailWebViewClient
  extends WebViewClient
{
  final WeShopAroundDetailView detailView;
  
  public AroundDetailWebViewClient(WeShopAroundDetailView paramWeShopAroundDetailView)
  {
    this.detailView = paramWeShopAroundDetailView;
  }
  
  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // The error description is shown through the view's handler.
    WeShopAroundDetailView.getHandler(this.detailView).post(new AroundDetailErrorToastRunnable(this, paramString1));
  }
  
  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // The load is cancelled on any certificate error, so that page never loads.
    paramSslErrorHandler.cancel();
  }
  
  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    // Image loading is turned back on and cookies are synced once the page finishes.
    paramWebView.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(paramWebView, paramString);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // handleUrl runs for every URL, including the redirect URLs below.
    UrlAction localUrlAction = DebugLog.handleUrl(WeShopAroundDetailView.getActivity(this.detailView), paramString);
    // Taobao ad redirects are opened in the Taobao app when it is installed
    if (paramString.startsWith("http://redirect.simba.taobao.com"))
    {
      Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paramString));
      for (ResolveInfo localResolveInfo : WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(localIntent, 0))
      {
        if (localResolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          localIntent.setPackage("com.taobao.taobao");
          WeShopAroundDetailView.getActivity(this.detailView).startActivity(localIntent);
          break;
        }
      }
      return false;
    }
    if (localUrlAction.loadInWebView)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    // A group value must be an integer. The group is then re-dispatched as "actionitems:<n>".
    if (localUrlAction.type == ActionType.ACTIONGROUP)
    {
      DebugLog.handleUrl(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + Integer.parseInt(localUrlAction.value));
    }
    // Returning true stops the WebView from loading this URL.
    return true;
  }
}
