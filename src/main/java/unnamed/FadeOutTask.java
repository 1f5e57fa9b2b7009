/*
 * Fades the activity's content layout from fully opaque to transparent over one second and marks
 * it GONE in the same call, so it stops taking space in the layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3246801.HtmlModeActivity;

public final class FadeOutTask implements Runnable {

	private HtmlModeActivity activity;

	public FadeOutTask(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
		fade.setDuration(1000L);
		HtmlModeActivity.getContentLayout(activity).startAnimation(fade);
		HtmlModeActivity.getContentLayout(activity).setVisibility(View.GONE);
	}
}
