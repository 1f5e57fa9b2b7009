/*
 * Toggles playback on click by asking the player whether it is playing: a playing player gets the
 * pause icon and is paused, otherwise it gets the play icon and is started, the icon being set
 * before the state changes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MediaPlayerActivity;
import cn.ralrotra.client3246801.R;

public final class PlayPauseClickListener implements View.OnClickListener {

	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	@Override
	public final void onClick(View v) {
		// 根据当前状态显示不同图标
		// 并能根据不同状态来播放和暂停

		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayPauseButton(activity)
					.setImageResource(
							R.drawable.ic_media_pause);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayPauseButton(activity)
					.setImageResource(
							R.drawable.ic_media_play);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
