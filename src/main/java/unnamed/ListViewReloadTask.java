/*
 * Runnable wrapper around the list view's reloadData, so a reload can be posted to a handler or
 * run on a thread.
 */
package unnamed;

import cn.ralrotra.client3246801.view.MListView;

public final class ListViewReloadTask implements Runnable {
  public ListViewReloadTask(MListView listView) {
    this.listView = listView;
  }
  private MListView listView;
  @Override
  public final void run() {
    MListView.reloadData(listView);
  }

}
