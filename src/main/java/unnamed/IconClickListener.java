/*
 * On a tap of the ad image, runs the first loaded action, removes the activity's pending timeout
 * task from its handler so it cannot fire afterwards, and hides the content layout; with no items
 * the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {

    private IconLoadTask task;

    IconClickListener( IconLoadTask task) {
        this.task = task;
    }

    public final void onClick( View view) {
        if (this.task.items.size() > 0) {
            DialogHelper.openAction(task.activity, (ActionItem) this.task.items.get(0), null);
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getTimeoutTask(task.activity));
            HtmlModeActivity.getContentLayout(task.activity).setVisibility(View.GONE);
        }
    }
}
