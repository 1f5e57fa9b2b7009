/*
 * Runs on the UI thread after a successful search. It closes the progress dialog and shows the
 * rows that SearchItemsTask stored on the view.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

final class SearchResultsUpdater implements Runnable {
    private SearchItemsTask task;

    SearchResultsUpdater(SearchItemsTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.task.homeView).dismiss();

        // The first result creates the adapter and attaches it to the list. Later results swap the
        // new rows into the existing adapter and refresh it.
        if (WeShopShopHomeView.getItemAdapter(this.task.homeView) == null) {
            WeShopShopHomeView.setItemAdapter(this.task.homeView, new ShopHomeItemAdapter(this.task.homeView, WeShopShopHomeView.getActivity(this.task.homeView), WeShopShopHomeView.getRows(this.task.homeView)));
            WeShopShopHomeView.getItemListView(this.task.homeView).setAdapter(WeShopShopHomeView.getItemAdapter(this.task.homeView));
        } else {
            WeShopShopHomeView.getItemAdapter(this.task.homeView).setRows(WeShopShopHomeView.getRows(this.task.homeView));
            WeShopShopHomeView.getItemAdapter(this.task.homeView).notifyDataSetChanged();

            // The new-search flag is cleared only on this refresh path, not when the adapter is
            // first created.
            if (WeShopShopHomeView.isNewSearch(this.task.homeView)) {
                WeShopShopHomeView.setNewSearch(this.task.homeView, false);
            }
        }
    }
}
