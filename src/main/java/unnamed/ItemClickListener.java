/*
 * Row click handler that the list adapter creates for each bound row; it opens that row's action
 * using the owning list view's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.MListView;

final class ItemClickListener implements View.OnClickListener {
  ItemClickListener(ListItemAdapter adapter, ListItemData item) {
    this.adapter = adapter;
    this.item = item;
  }
  private ListItemAdapter adapter;
  private ListItemData item;
  @Override
  public final void onClick(View v) {
    DialogHelper.openAction(MListView.getContext(adapter.listView), item.action, null);
  }
}
