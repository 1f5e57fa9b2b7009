package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3246801.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuShowAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	/**
	 * The menu counts as shown only after the animation ends, and the animating flag clears at the
	 * same moment.
	 */
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(this.menuBar, true);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	/**
	 * Flagged as animating from the first frame.
	 */
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}
}
