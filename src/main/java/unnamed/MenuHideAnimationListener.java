/*
 * Tracks the menu bar's hide animation: the animating flag is raised when it starts, and at the
 * end the menu is marked hidden and the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3246801.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(this.menuBar, false);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}
}
