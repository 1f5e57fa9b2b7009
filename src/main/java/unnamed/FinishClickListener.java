/*
 * Closes the media player activity by calling finish whenever the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public FinishClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        activity.finish();
    }
}
