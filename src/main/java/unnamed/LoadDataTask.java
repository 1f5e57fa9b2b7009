/*
 * Loads the content view's generated HTML into its web view with network images blocked;
 * PageWebViewClient allows images again when the page finishes.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class LoadDataTask implements Runnable {
  public LoadDataTask(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;

  @Override
  public final void run() {


    try {
      // Blocking images first lets the text render without waiting for image downloads.
      contentShowView.webView.getSettings().setBlockNetworkImage(true);
      DebugLog.log("ZhuiDebug", "ReadyLoadData");
      contentShowView.webView.loadDataWithBaseURL("", contentShowView.getHtml(),
          "text/html", "utf-8", "");
      DebugLog.log("ZhuiDebug", "StartLoadData");
    } catch (Exception e2) {
    }

  }

}
