/*
 * Web view client for the inner web view. It posts load errors through the view's handler, cancels
 * pages with SSL errors, pushes visited URLs onto the view's back history, and on page finish
 * allows images again, saves the title and syncs cookies. URL loading is routed through handleUrl,
 * except for one redirect host that is sent to a matching installed app.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3246801.view.InnerWebView;

import java.util.List;

public final class PageWebViewClient extends WebViewClient{


  public PageWebViewClient(InnerWebView webView) {
    this.webView = webView;
  }
  final InnerWebView webView ;
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    webView.mHandler.post(new ErrorToastTask(this, description));
  }

  @TargetApi(Build.VERSION_CODES.FROYO)
  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    handler.cancel();
  }

  @Override
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    // 不记录服务器的 Jump.aspx 跳转地址
    if ( url.indexOf("Jump.aspx?") < 0 ||
        !url.startsWith(ServerConfig.getServerUrl(view.getContext(), "") )) {
      // Every URL is pushed except one that both contains Jump.aspx? and starts with the server
      // URL.
      webView.historyback.push(new HistoryEntry(url, false,true));
    }
  }

  @Override
  public final void onPageFinished(WebView view, final String url) {
    // Images were blocked before the HTML was loaded and are allowed again once the page is done.
    view.getSettings().setBlockNetworkImage(false);
    webView.OrgTitle = view.getTitle();
    // A null title is stored as an empty string, so later readers of OrgTitle get no null.
    if (webView.OrgTitle == null)
      webView.OrgTitle = "";


    webView.mHandler.post(new PageFinishedTask(this));


    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    boolean opanow = true;
    // handleUrl runs on every URL, including the redirect-host ones handled below.
    UrlAction action = DebugLog.handleUrl(webView.context, url);
    // 跳转到手机淘宝
    if ( url.startsWith("http://redirect.simba.taobao.com")){
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW,uri);
      PackageManager pManager = webView.context.getPackageManager();
      List<ResolveInfo> resolveInfos = pManager.queryIntentActivities(intent, 0);
      // Only the one expected package is launched, and both returns are false, so the web view
      // still loads the URL whether or not that app was started.
      for (int i = 0 ;i < resolveInfos.size(); i++){
        ResolveInfo resolveInfo = resolveInfos.get(i);
        String packageName =   resolveInfo.activityInfo.packageName;
        if (packageName.equals("com.taobao.taobao")){
          intent.setPackage(resolveInfo.activityInfo.packageName);
          webView.context.startActivity(intent);
          return false;
        }
      }
      return false;
    }
    // Returning false lets the web view load the URL itself, while true means handleUrl has dealt
    // with it and the web view stays where it is.
    if (action.loadInWebView){
      super.shouldOverrideUrlLoading(view, url);
      opanow = false;
    }else if(action.type == ActionType.ACTIONGROUP){
      // An action group is opened by passing an actionitems: URL with the group id back to
      // handleUrl; the value must be an integer string.
      int groupId = Integer.parseInt(action.value);
      DebugLog.handleUrl(webView.context, "actionitems:"+groupId);
    }
    return opanow;
  }

}
