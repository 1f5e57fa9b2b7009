/*
 * Runs on the scheduler's thread each second and posts a ProgressUpdater to the activity's UI
 * handler, so views are touched only on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3246801.MediaPlayerActivity;

final class ProgressTicker implements Runnable {

    final MediaPreparedListener owner;

    ProgressTicker( MediaPreparedListener listener) {
        this.owner = listener;
    }

    public final void run() {
        MediaPlayerActivity.getUiHandler(owner.activity).post(new ProgressUpdater(this));
    }
}
