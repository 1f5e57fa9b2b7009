/*
 * Plays the video of the intent's ActionItem in a SurfaceView, with a title, time text, play/pause
 * button and seek bar. onCreate wires the controls to listener classes, then prepares the
 * MediaPlayer asynchronously; MediaPreparedListener takes over once it is ready. The static
 * getters give those listener classes access to the player, views, scheduler and handler.
 * onDestroy stops scheduled work and pending messages before releasing the player.
 */
package cn.ralrotra.client3246801;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.FinishClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseClickListener;
import unnamed.ServerConfig;

/**
 * Plays the video of the action it was opened with (its RequestUrl; a path is on the server).
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer player;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private ImageView playPauseButton;
	private SeekBar progressBar;
	/**
	 * One background thread for timed work; shut down in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final Handler uiHandler = new Handler();

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getUiHandler(MediaPlayerActivity activity) {
		return activity.uiHandler;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
		return activity.playPauseButton;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	/** mm:ss of a time in milliseconds. */
	public static String formatTime(int millis) {
		// Example: 125000 ms gives 125 s, shown as 02:05; minutes are not capped, so 3725000 ms
		// gives 62:05.
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		playPauseButton = (ImageView) findViewById(R.id.media_play_pause);
		progressBar = (SeekBar) findViewById(R.id.media_progress);
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		findViewById(R.id.media_close).setOnClickListener(new FinishClickListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);

		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A URL starting with "/" is taken as a path and appended to the server address from
		// ServerConfig; anything else is used unchanged.
		String url = item.requestUrl.startsWith("/") ? ServerConfig.getServerUrl(this, "") + item.requestUrl
				: item.requestUrl;
		try {
			player.setDataSource(url);
			// Returns at once; playback setup continues in the prepared listener.
			player.prepareAsync();
		} catch (Exception e) {
			// Any failure to set the source shows its message in a long toast and closes the
			// screen.
			Toast.makeText(this, getString(R.string.error_load_media) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Attaches the video output once the surface exists.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// Scheduled tasks and queued messages are stopped before release, so none of them reach
		// the released player.
		scheduler.shutdownNow();
		uiHandler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}
}
