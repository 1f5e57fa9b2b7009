/*
 * Close-button listener for the alert built by ErrorDialogTask. Clicking it finishes the activity
 * that hosts the Weibo detail page view, reached through the task's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.WeiboDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask owner;

    FinishActivityListener(ErrorDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}
