/*
 * A Runnable that calls MListView.reloadData on the list view it was given, so posting it runs a
 * reload at that time.
 */
package unnamed;

import cn.ralrotra.client3246801.view.MListView;

/**
 * Does the same as ListViewReloadTask: both call reloadData.
 */
public final class ListViewNextPageTask implements Runnable {
  public ListViewNextPageTask(MListView listView) {
    this.listView = listView;
  }
  private MListView listView;
  @Override
  public final void run() {
    MListView.reloadData(listView);
  }

}
