/*
 * Once the player is prepared, swaps the loading view for the time display, sets a fixed title,
 * starts playback and schedules a ProgressTicker on the activity's scheduler every second after a
 * one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3246801.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements
		MediaPlayer.OnPreparedListener {

	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {

		MediaPlayerActivity.getLoadingView(activity).setVisibility(
				View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(
				View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText(
				"film");
		mp.start();

		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(
				new ProgressTicker(this), 1000, 1000, TimeUnit.MILLISECONDS);

	}

}
