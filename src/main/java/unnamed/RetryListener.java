/*
 * Retry-button listener for the error alert. It starts the detail page's load task again on a new
 * background thread and shows the progress dialog while that load runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.WeiboDetailPageView;

final class RetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask owner;

    RetryListener(ErrorDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoadTask(this.owner.owner.view)).start();
        WeiboDetailPageView.getProgressDialog(this.owner.owner.view).show();
    }
}
