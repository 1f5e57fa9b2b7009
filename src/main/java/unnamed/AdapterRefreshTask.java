/*
 * Merges the latest page of list results into the list view's items and binds them, creating the
 * adapter on first use and otherwise pointing the existing one at the items and refreshing it.
 */
package unnamed;

import cn.ralrotra.client3246801.view.MListView;

public final class AdapterRefreshTask implements Runnable {
  public AdapterRefreshTask(MListView listView) {
    this.listView = listView;
  }
  private MListView listView;
  @Override
  public final void run() {
    // 判断是否多次加载
    if (MListView.getPageIndex(listView) > 1) {
      MListView.getItems(listView).addAll(
          MListView.getResult(listView).items);// 存放结果集
    } else {
      MListView.setItems(listView, MListView.getResult(listView).items);
    }
    // 绑定到adapter
    if (MListView.getAdapter(listView) == null) {
         MListView. setAdapter(listView,  new ListItemAdapter(listView,
            MListView.getContext(listView), MListView.getAdapterConfig(listView),
            MListView.getItems(listView)));
      MListView.getListView(listView).setAdapter(MListView.getAdapter(listView));
    } else {
      MListView.getAdapter(listView).items = MListView.getItems(listView);
      MListView.getAdapter(listView).notifyDataSetChanged();

    }
  }
}
