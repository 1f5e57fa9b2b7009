/*
 * Runnable that SearchItemsTask posts when its request throws. It only dismisses the shop home
 * view's progress dialog.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

final class SearchDismissTask implements Runnable {
    private SearchItemsTask task;

    SearchDismissTask(SearchItemsTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.task.homeView).dismiss();
    }
}
