/*
 * Runnable that prepares the HTML-mode activity for a PageLoader. It looks up the toolbar buttons
 * and stores them on the activity through static setters. It then either attaches listeners or
 * hides the controls, configures the WebView and loads the start URL. Each listener receives this
 * object, so it can reach the activity through host.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3246801.HtmlModeActivity;
import cn.ralrotra.client3246801.JavascriptInterface;
import cn.ralrotra.client3246801.R;

final class HtmlModeSetup implements Runnable
{
    final PageLoader host;

    HtmlModeSetup(PageLoader paramPageLoader)
    {
        this.host = paramPageLoader;
    }

    public final void run()
    {
        // The title is cleared and the URL is reset to the configured start URL on every run, so a
        // rerun begins from the start page.
        host.activity.title = "";
        host.activity.url = host.activity.webModeInfo.startUrl;

        HtmlModeActivity.setToolbar(host.activity, (LinearLayout)host.activity.findViewById(R.id.web_toolbar));
        HtmlModeActivity.setBackButton(host.activity, (ImageView)host.activity.findViewById(R.id.web_back));
        HtmlModeActivity.setForwardButton(host.activity, (ImageView)host.activity.findViewById(R.id.web_forward));
        HtmlModeActivity.setCloseButton(host.activity, (ImageView)host.activity.findViewById(R.id.action_icon));
        HtmlModeActivity.setRefreshButton(host.activity, (ImageView)host.activity.findViewById(R.id.web_refresh));
        HtmlModeActivity.setHomeButton(host.activity, (ImageView)host.activity.findViewById(R.id.web_home));
        HtmlModeActivity.setMenuButton(host.activity, (ImageView)host.activity.findViewById(R.id.web_menu));
        // The menu button is hidden whichever branch below is taken.
        HtmlModeActivity.getMenuButton(host.activity).setVisibility(View.GONE);
        // With navigation on, the buttons get listeners, but the close button only gets a touch
        // listener, not a click listener. With navigation off, the home and close buttons and the
        // whole toolbar are hidden, and back, forward and refresh get no listeners.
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
            HtmlModeActivity.getHomeButton(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getCloseButton(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbar(host.activity).setVisibility(View.GONE);
        }
        // Every setting and listener below is applied before loadUrl, so the first page load
        // already uses them.
        host.activity.webView = ((WebView)host.activity.findViewById(R.id.web_view));
        host.activity.webView.getSettings().setJavaScriptEnabled(true);
        host.activity.webView.getSettings().setSaveFormData(false);
        host.activity.webView.getSettings().setSavePassword(false);
        host.activity.webView.getSettings().setSupportZoom(false);
        host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        host.activity.webView.requestFocus(View.FOCUS_DOWN);
        host.activity.webView.getSettings().setDatabaseEnabled(true);
        host.activity.webView.getSettings().setDomStorageEnabled(true);
        // The file-chooser client wraps a plain WebChromeClient.
        host.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        host.activity.webView.setOnTouchListener(new FocusTouchListener(this));
        host.activity.webView.setDownloadListener(new WebDownloadListener(this));

        host.activity.webView.getSettings().setSupportMultipleWindows(false);
        host.activity.webView.getSettings().setUseWideViewPort(true);
        host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Page scripts see the JavascriptInterface under the name zhuievent. It is added before
        // loading so the first page can use it.
        host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");
        host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        // While blocking is on, the WebView does not fetch images from the network; they load only
        // once it is turned off again.
        host.activity.webView.getSettings().setBlockNetworkImage(true);
        host.activity.webView.loadUrl(host.activity.url);
        DebugLog.log("AppDebug", host.activity.url);
    }
}
