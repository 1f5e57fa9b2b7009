/*
 * While the player is playing, shows current position over duration as text and moves the progress
 * bar to the matching fraction of its maximum; when paused or stopped it changes nothing.
 */
package unnamed;

import cn.ralrotra.client3246801.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {

    private ProgressTicker ticker;

    ProgressUpdater( ProgressTicker ticker) {
        this.ticker = ticker;
    }

    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.ticker.owner.activity).isPlaying()) {
            int duration;
            // Position is kept as a float so the division yields a fraction: 30000 ms of 120000 ms
            // with a bar maximum of 100 gives 25, where integer division would give 0.
            float pos = (float) MediaPlayerActivity.getPlayer(ticker.owner.activity)
                    .getCurrentPosition();
            duration = MediaPlayerActivity.getPlayer(ticker.owner.activity)
                    .getDuration();
            MediaPlayerActivity.getTimeText(ticker.owner.activity).setText(
                    MediaPlayerActivity.formatTime((int) pos) + " / "
                            + MediaPlayerActivity.formatTime(duration));
            MediaPlayerActivity.getProgressBar(ticker.owner.activity)
                    .setProgress(
                            (int) (pos
                                    / duration * MediaPlayerActivity.getProgressBar(ticker.owner.activity)
                                    .getMax()));
        }
    }
}
