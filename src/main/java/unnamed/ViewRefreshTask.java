/*
 * Runnable wrapper around the shop home view's static refreshView call, so the refresh can be
 * posted or scheduled as a task.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

public final class ViewRefreshTask implements Runnable {
    private WeShopShopHomeView view;

    public ViewRefreshTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refreshView(this.view);
    }
}
