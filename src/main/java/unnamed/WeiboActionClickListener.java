/*
 * Maps an index chosen in a dialog either to one of the response's actions or to a fresh run of
 * the detail page's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.WeiboDetailPageView;

/**
 * Handles a choice in the status dialog, whose entries are the actions followed by the extra
 * buttons.
 */
public final class WeiboActionClickListener implements DialogInterface.OnClickListener {
    /**
     * The detail page whose load task is rerun by the retry entry.
     */
    private WeiboDetailPageView view;
    /**
     * Supplies both the actions list, whose size sets where the extra buttons start, and the
     * noReload flag that turns the retry entry off.
     */
    private ActionInfo response;
    /**
     * Passed to DialogHelper.openAction when an action is chosen.
     */
    private Context context;

    public WeiboActionClickListener(WeiboDetailPageView view, ActionInfo response, Context context) {
        this.view = view;
        this.response = response;
        this.context = context;
    }

    /**
     * For example, with 3 actions: 0 to 2 open that action, 3 reruns the load unless noReload is
     * set, and anything higher does nothing.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Entries past the action list are the retry and cancel buttons
        if (which < this.response.actions.size())
            DialogHelper.openAction(this.context, this.response.actions.get(which), null);
        else if ((which == this.response.actions.size()) && (!this.response.noReload))
            new Thread(WeiboDetailPageView.getLoadTask(this.view)).start();
    }
}
