/*
 * Controls the web view of the shop detail page. Load errors become a toast posted through the
 * detail view's handler, any certificate error cancels the request, and finished pages unblock
 * network images and sync cookies. Every navigation is first classified by DebugLog.handleUrl,
 * whose result decides whether the web view loads it or the app handles it.
 */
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

public final class AroundDetailWebViewClient
  extends WebViewClient
{
  /**
   * Package-visible so that AroundDetailErrorToastRunnable can reach the activity through the
   * client.
   */
  final WeShopAroundDetailView detailView;
  
  public AroundDetailWebViewClient(WeShopAroundDetailView detailView)
  {
    this.detailView = detailView;
  }
  
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.getHandler(this.detailView).post(new AroundDetailErrorToastRunnable(this, description));
  }
  
  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Every SSL error cancels the request, so a page with a rejected certificate does not load.
    handler.cancel();
  }
  
  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Network images are allowed again once the page is done, ending any block set on these
    // settings earlier.
    view.getSettings().setBlockNetworkImage(false);
    // Cookies gathered while loading are synced after each finished page.
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // The URL is classified for every navigation, the ad redirect below included.
    UrlAction urlAction = DebugLog.handleUrl(WeShopAroundDetailView.getActivity(this.detailView), url);
    // Taobao ad redirects are opened in the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      for (ResolveInfo resolveInfo : WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(intent, 0))
      {
        if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage("com.taobao.taobao");
          WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
          break;
        }
      }
      // False is returned whether or not the Taobao app was started, so the web view also loads
      // the redirect itself.
      return false;
    }
    // A URL marked for the web view returns false, so the web view goes on loading it.
    if (urlAction.loadInWebView)
    {
      super.shouldOverrideUrlLoading(view, url);
      return false;
    }
    // For an action group, the value is parsed as an integer and handled again as
    // "actionitems:<n>", so the value "12" becomes "actionitems:12". A non-numeric value throws
    // NumberFormatException.
    if (urlAction.type == ActionType.ACTIONGROUP)
    {
      DebugLog.handleUrl(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + Integer.parseInt(urlAction.value));
    }
    // Returning true keeps the web view from loading any URL the app handled.
    return true;
  }
}
