package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3246801.HtmlModeActivity;
import cn.ralrotra.client3246801.JavascriptInterface;

final class HtmlModeSetup implements Runnable
{
    final PageLoader host;

    HtmlModeSetup(PageLoader paramPageLoader)
    {
        this.host = paramPageLoader;
    }

    public final void run()
    {
        host.activity.title = "";
        host.activity.url = host.activity.webModeInfo.startUrl;

        HtmlModeActivity.setToolbar(host.activity, (LinearLayout)host.activity.findViewById(2131361993));
        HtmlModeActivity.setBackButton(host.activity, (ImageView)host.activity.findViewById(2131361994));
        HtmlModeActivity.setForwardButton(host.activity, (ImageView)host.activity.findViewById(2131361995));
        HtmlModeActivity.setCloseButton(host.activity, (ImageView)host.activity.findViewById(2131361999));
        HtmlModeActivity.setRefreshButton(host.activity, (ImageView)host.activity.findViewById(2131361997));
        HtmlModeActivity.setHomeButton(host.activity, (ImageView)host.activity.findViewById(2131361998));
        HtmlModeActivity.setMenuButton(host.activity, (ImageView)host.activity.findViewById(2131361996));
        HtmlModeActivity.getMenuButton(host.activity).setVisibility(8);
        if (host.activity.webModeInfo.showNavigation)
        {
            HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new WebBackClickListener(this));
            HtmlModeActivity.getForwardButton(host.activity).setOnClickListener(new WebForwardClickListener(this));
            HtmlModeActivity.getRefreshButton(host.activity).setOnClickListener(new WebRefreshClickListener(this));
            HtmlModeActivity.getHomeButton(host.activity).setOnClickListener(new HomeClickListener(this));
            HtmlModeActivity.getHomeButton(host.activity).setOnTouchListener(new HtmlModeTouchListener(this));
            HtmlModeActivity.getCloseButton(host.activity).setOnTouchListener(new DragTouchListener(this));
        }
        else
        {
            HtmlModeActivity.getHomeButton(host.activity).setVisibility(8);
            HtmlModeActivity.getCloseButton(host.activity).setVisibility(8);
            HtmlModeActivity.getToolbar(host.activity).setVisibility(8);
        }
        host.activity.webView = ((WebView)host.activity.findViewById(2131361992));
        host.activity.webView.getSettings().setJavaScriptEnabled(true);
        host.activity.webView.getSettings().setSaveFormData(false);
        host.activity.webView.getSettings().setSavePassword(false);
        host.activity.webView.getSettings().setSupportZoom(false);
        host.activity.webView.setScrollBarStyle(0);
        host.activity.webView.requestFocus(130);
        host.activity.webView.getSettings().setDatabaseEnabled(true);
        host.activity.webView.getSettings().setDomStorageEnabled(true);
        host.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        host.activity.webView.setOnTouchListener(new FocusTouchListener(this));
        host.activity.webView.setDownloadListener(new WebDownloadListener(this));

        host.activity.webView.getSettings().setSupportMultipleWindows(false);
        host.activity.webView.getSettings().setUseWideViewPort(true);
        host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");
        host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        host.activity.webView.getSettings().setBlockNetworkImage(true);
        host.activity.webView.loadUrl(host.activity.url);
        DebugLog.log("AppDebug", host.activity.url);
    }
}
