/*
 * Background job that fetches one page of list data for the view's request and stores the result
 * on the view. Failed statuses and thrown exceptions become toasts posted through the view's
 * handler. A successful, non-empty page updates the paging state and binds the rows.
 */
package unnamed;

import cn.ralrotra.client3246801.view.MListView;

public final class ListViewLoadTask implements Runnable {
  public ListViewLoadTask(MListView listView) {
    this.listView = listView;
  }
  final MListView listView;
  @Override
  public final void run() {
    try {
      MListView.setResult(listView,DebugLog.getListData(MListView.getContext(listView), MListView.getRequest(listView).actionParam,
          MListView.getPageIndex(listView), 20));
      if (!MListView.getResult(listView).status.success) {
        MListView.getHandler(listView).post(new StatusMessageToast(this));
      } else {
        // An empty successful page changes nothing, so the current rows and paging stay as they
        // were.
        if (MListView.getResult(listView).items.size() > 0) {
          if (MListView.getResult(listView).pageInfo != null) {
            MListView.setPageIndex(listView, MListView.getResult(listView).pageInfo.currentPage);
            MListView.setPageCount(listView,MListView.getResult(listView).pageInfo.pageCount);
            // Reaching the reported page count, for example page 3 of 3, marks the list as on its
            // last page.
            if (MListView.getPageIndex(listView) == MListView.getPageCount(listView)) {
              MListView.getListView(listView).isLastPage = true;
            } else {
              MListView.getListView(listView).isLastPage = false;
            }
          }

          MListView.bindRows (listView);

        }

      }


    } catch (Exception e) {

      e.printStackTrace();
      MListView.getHandler(listView).post(new LoadErrorToast(this, e));
    }
  }
}
