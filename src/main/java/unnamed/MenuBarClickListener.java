/*
 * Toggles the menu bar open or closed on each click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	public final void onClick(View v) {
		this.menuBar.toggle();
	}
}
