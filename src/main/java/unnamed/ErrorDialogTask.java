package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3246801.view.WeiboDetailPageView;

/**
 * Shows a load error with the exception's message. The positive button retries the load and the
 * negative button finishes the activity.
 */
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
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new RetryListener(this)).setNegativeButton(2131165225, new FinishActivityListener(this)).show();
        } catch (Exception e) {
            // A failure to build or show the dialog is only logged.
            e.printStackTrace();
        }
    }
}
