/*
 * Seeks the media player when the user drags the seek bar; starting and stopping tracking do
 * nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3246801.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar paramSeekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar paramSeekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar paramSeekBar, int progress, boolean paramBoolean) {
        // Only user-made changes seek, so setProgress calls from code do not loop back into
        // seekTo.
        if (paramBoolean) {
            MediaPlayerActivity.getPlayer(activity).seekTo(
                    (int) (progress * 1.0D / paramSeekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
            paramSeekBar.setProgress(progress);
        }
    }

}
