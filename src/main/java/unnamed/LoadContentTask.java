/*
 * Loads the current page of content on a worker thread. It reads the display preferences, fetches
 * content info from the view's action, URL, page and refresh flag, and then either posts
 * ContentLoadedTask to the UI handler or shows the returned actions when the fetch fails. The
 * loading flag keeps a second run from starting while one is still in progress.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class LoadContentTask implements Runnable {
  public LoadContentTask(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  final ContentShowView contentShowView;
  @Override
  public final void run() {

    try {
      if (contentShowView.loading == false) {
        DebugLog.log("ZhuiDebug",
            "screenwidth" + contentShowView.screenwidth + ":");

        contentShowView.loading = true;
        // Page 1 starts a new HTML buffer, while later pages keep the existing one.
        if (contentShowView.CurrentPage == 1)
          contentShowView. webcontent = new StringBuilder();
        int NoOptimize = contentShowView.settings.getInt("NoOptimize", 0);
        contentShowView.NightMode = contentShowView.settings.getBoolean("NightMode",
            false);
        contentShowView.contentshowInfo = DebugLog.getContentShowInfo(contentShowView.context, contentShowView. ai.actionType,
            contentShowView.ai. actionId, contentShowView.url, contentShowView.ai.actionParam,
            contentShowView.CurrentPage, NoOptimize, contentShowView.NavID, contentShowView.Refresh,
            contentShowView.screenwidth, contentShowView. ai,  "1".equals(contentShowView. Refresh));
        // The refresh request is used up after one fetch, so the next load is a normal one unless
        // refresh is set again.
        contentShowView. Refresh = "0";

        contentShowView. progressDialog.dismiss();

        DebugLog.log("ZhuiDebug", "EndLoadingHtml");
        if (!contentShowView.contentshowInfo. actionInfo.success){
          contentShowView.progressDialog.dismiss();


          contentShowView.showActions(contentShowView.context, contentShowView.contentshowInfo. actionInfo);
        }
        else
        {

          contentShowView.mHandler.post((new ContentLoadedTask(this)));

          contentShowView.loading = false;
        }
      }

    } catch (Exception e1) {
      e1.printStackTrace();

      contentShowView. loading = false;
      contentShowView. progressDialog.dismiss();

      // This code runs off the UI thread, so the error display is posted through the handler.
      contentShowView. mHandler.post(new ContentErrorTask(this, e1));
    }

  }


}
