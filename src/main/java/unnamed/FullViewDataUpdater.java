/*
 * Applies a freshly loaded page to the full list view, and since it touches the list view and its
 * adapters it has to run on the UI thread. It hides the loading footer, clears the stored items
 * and records or re-binds them, then appends the page's items, or its records when it has none,
 * and either refreshes the current adapter or installs a new one. It ends by completing the
 * refresh and clearing the loading flag, which lets the scroll listener ask for another page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.CListFullView;

import java.util.Iterator;

/**
 * Runnable that puts a loaded page into the list
 */
public final class FullViewDataUpdater implements Runnable {
	
	private CListFullView view;

	public FullViewDataUpdater(CListFullView view) {
		this.view = view;
	}

	public final void run() {
		CListFullView.getFooterView(this.view).setVisibility(View.GONE);
		// A pending clear empties both stored lists, so the new page replaces them instead of
		// extending them.
		if (CListFullView.isClearPending(this.view)) {
			CListFullView.getItems(this.view).clear();
			CListFullView.getRecords(this.view).clear();
		} else {
			// When a single-page list ends in a placeholder entry, the adapter is pointed back at
			// the stored list and redrawn before the new entries are appended.
			if ((CListFullView.getItems(this.view).size() > 0)
					&& ((CListFullView.getItems(this.view).get(-1
							+ CListFullView.getItems(this.view).size()) instanceof ItemPlaceholder))
					&& (CListFullView.getPageCount(this.view) == 1)) {
				ItemListAdapter adapter = (ItemListAdapter) CListFullView.getListView(this.view).getAdapter();
				adapter.items = CListFullView.getItems(this.view);
				adapter.notifyDataSetChanged();
			}
			if ((CListFullView.getRecords(this.view).size() > 0)
					&& ((CListFullView.getRecords(this.view).get(-1
							+ CListFullView.getRecords(this.view).size()) instanceof RecordPlaceholder))
					&& (CListFullView.getPageCount(this.view) == 1)) {
				RecordListAdapter adapter = (RecordListAdapter) CListFullView.getListView(this.view).getAdapter();
				adapter.items = CListFullView.getRecords(this.view);
				adapter.notifyDataSetChanged();
			}
		}
		// Items take precedence: records are read only when the page brings no items, and a page
		// with neither leaves both lists as they were.
		if (CListFullView.getListResult(this.view).items.size() > 0) {
			Iterator itemIterator = CListFullView.getListResult(this.view).items.iterator();
			while (itemIterator.hasNext()) {
				ListItem listItem = (ListItem) itemIterator.next();
				CListFullView.getItems(this.view).add(listItem);
			}
			// A page index above 1 reuses the adapter already set; any exception, such as a failed
			// cast to this adapter type, is ignored and the list keeps showing its old contents.
			if (CListFullView.getPageIndex(this.view) > 1) {
				try {
					ItemListAdapter adapter = (ItemListAdapter) CListFullView.getListView(this.view).getAdapter();
					adapter.items = CListFullView.getItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// The first page installs a new adapter over the stored items list.
				CListFullView.getListView(this.view).setAdapter(
					new ItemListAdapter(this
						.view, CListFullView.getActivity(this.view),
						CListFullView.getImageLoader(this.view), CListFullView.getItems(this.view)));
			}
		} else if (CListFullView.getListResult(this.view).records.size() > 0) {
			Iterator recordIterator = CListFullView.getListResult(this.view).records.iterator();
			while (recordIterator.hasNext()) {
				ListRecord record = (ListRecord) recordIterator.next();
				CListFullView.getRecords(this.view).add(record);
			}
			if (CListFullView.getPageIndex(this.view) > 1) {
				try {
					RecordListAdapter adapter = (RecordListAdapter) CListFullView.getListView(this.view).getAdapter();
					adapter.items = CListFullView.getRecords(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(this.view).setAdapter(
					new RecordListAdapter(this
						.view, CListFullView.getActivity(this.view),
						CListFullView.getImageLoader(this.view), CListFullView.getRecords(this.view)));
			}
		}
		// The loading flag is cleared last, so a scroll during this update cannot start another
		// load.
		CListFullView.completeRefresh(this.view);
		CListFullView.setLoading(this.view, false);
	}
}
