/*
 * Runnable that SearchItemsTask posts when the server reports a failed status. It dismisses the
 * progress dialog and shows the status message in an error prompt.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

final class SearchErrorUpdater implements Runnable {
    private SearchItemsTask task;
    private ShopSearchPage result;

    SearchErrorUpdater(SearchItemsTask task, ShopSearchPage result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.task.homeView).dismiss();
        WeShopShopHomeView.showError(this.task.homeView, WeShopShopHomeView.getActivity(this.task.homeView), this.result.status.message);
        // When no adapter has been created yet, the list gets a null adapter and shows no rows. An
        // existing adapter keeps its earlier rows.
        if (WeShopShopHomeView.getItemAdapter(this.task.homeView) == null)
            WeShopShopHomeView.getItemListView(this.task.homeView).setAdapter(null);
    }
}
