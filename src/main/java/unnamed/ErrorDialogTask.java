/*
 * Runnable that shows an alert holding a failed load's exception message. Its retry button
 * restarts the Weibo detail page's load task, and its close button finishes the hosting activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeiboDetailPageView;

final class ErrorDialogTask implements Runnable {
    final WeiboPostLoadTask owner;
    private Exception error;

    ErrorDialogTask(WeiboPostLoadTask owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public final void run() {
        try {
            // Any failure while building or showing the dialog is only printed, so run never
            // throws to whatever executes it.
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryListener(this)).setNegativeButton(R.string.close, new FinishActivityListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
