/*
 * Runs on a worker thread and touches views only through posts to the activity's handler, so every
 * UI step lands on the main thread in the order it was posted.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3246801.HtmlModeActivity;
import cn.ralrotra.client3246801.R;

/**
 * Starts the web app off the main thread: shows the ad icon first when there is one (waiting at
 * most ten seconds for it), then sets up the toolbar and the WebView, then lets the ad fade out
 * after its time or hides the overlay at once when no icon shows.
 */
public class PageLoader implements Runnable {
	final HtmlModeActivity activity;

	public PageLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final AdvInfo adv = activity.advInfo;
		if (adv != null) {
			// The icon load is started on the main thread. This thread then blocks on the ready
			// latch until the latch opens or ten seconds pass. A timeout is not checked, so the
			// setup goes on either way.
			activity.handler.post(new Runnable() {
				public void run() {
					new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.ad_image), adv.actions)
							.execute(adv.iconUrl);
				}
			});
			try {
				HtmlModeActivity.getReadyLatch().await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// An interrupt ends the whole start-up: neither the setup nor the overlay step is
				// posted.
				return;
			}
		}
		activity.handler.post(new HtmlModeSetup(this));
		// Posted after HtmlModeSetup, so it runs once the setup step is done. showTime is in
		// seconds, so a showTime of 3 schedules the timeout task 3000 ms later.
		activity.handler.post(new Runnable() {
			public void run() {
				if (HtmlModeActivity.isAdShown(activity))
					activity.handler.postDelayed(HtmlModeActivity.getTimeoutTask(activity), adv.showTime * 1000L);
				else
					HtmlModeActivity.getContentLayout(activity).setVisibility(View.GONE);
			}
		});
	}
}
