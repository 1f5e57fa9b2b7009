/*
 * Renders a loaded module page into a ModulePageView, choosing one of two display modes from the
 * page data. Page data with HTML is shown in the web view and the module layout is hidden;
 * otherwise the web view is hidden, the layout gets its optional background color and image, and
 * the module renderer fills it. In both cases ModuleRefreshCallback refreshes the view at the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.ModulePageView;

public final class ModuleContentLoader implements Runnable
{
    private ModulePageView moduleView;
    
    public ModuleContentLoader(ModulePageView aModuleView)
    {
        moduleView = aModuleView;
    }
    
    @Override
    public final void run()
    {
        // The html field must be non-null here, since it is compared with equals directly.
        if (!ModulePageView.getPageData(moduleView).html.equals(""))
        {
        	//有HTML内容时直接用WebView显示，而不是模块样式
            ModulePageView.getModuleLayout(moduleView).setVisibility(View.GONE);
            ModulePageView.getWebView(moduleView).setVisibility(View.VISIBLE);
            // The base URL comes from ServerConfig for the activity, so relative links in the HTML
            // resolve against the server address.
            ModulePageView.getWebView(moduleView).loadDataWithBaseURL(
                    ServerConfig.getServerUrl(ModulePageView.getActivity(moduleView), ""), 
                    ModulePageView.getPageData(moduleView).html, "text/html", "utf-8", "");
        }
        else
        {
            ModulePageView.getWebView(moduleView).setVisibility(View.GONE);
    		ModulePageView.getModuleLayout(moduleView).setVisibility(View.VISIBLE);
    		if (ModulePageView.getPageData(moduleView).backgroundColor != 0)
    		{
                ModulePageView.getModuleLayout(moduleView).setBackgroundColor(ModulePageView.getPageData(moduleView).backgroundColor);//设置判断，如果传进来的背景颜色值不为0，才设置背景。
    		}
            if (ModulePageView.getPageData(moduleView).backgroundImageUrl != null && !ModulePageView.getPageData(moduleView).backgroundImageUrl.equals(""))
            {
                // BackgroundImageLoader receives the layout itself as the target for the image at
                // this URL.
                new BackgroundImageLoader(
                    ModulePageView.getActivity(moduleView), ModulePageView.getModuleLayout(moduleView), 
                    ModulePageView.getPageData(moduleView).backgroundImageUrl).execute();
            }
        	ModulePageView.getModuleRenderer(moduleView).render(ModulePageView.getPageData(moduleView),ModulePageView.getActivity(moduleView));
            // This branch clears the loading flag here; the HTML branch leaves it set, and
            // ModuleWebViewClient.onPageFinished is where a finished page clears it.
            ModulePageView.setLoading(moduleView, false);//加载完成;
        }
    	new ModuleRefreshCallback(moduleView).onRefreshRequested();
    }
}
