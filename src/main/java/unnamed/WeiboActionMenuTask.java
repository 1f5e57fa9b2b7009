/*
 * Holds a load task and a status so that run, posted to the UI handler, shows the task's view
 * action menu for that status on the view's activity.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeiboDetailPageView;

/**
 * Runs on the UI handler to show the action menu for a failed status on the detail page.
 */
final class WeiboActionMenuTask implements Runnable {
    private WeiboDetailLoadTask task;
    private ActionInfo result;

    WeiboActionMenuTask(WeiboDetailLoadTask task, ActionInfo result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        this.task.view.showActionMenu(WeiboDetailPageView.getActivity(this.task.view), this.result);
    }
}
