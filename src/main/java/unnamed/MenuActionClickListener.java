/*
 * Handles a click on the branch list menu row by calling onMenuAction on the menu bar's listener,
 * and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuActionClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		if (BaseMenuBar.getMenuListener(this.adapter.menuBar) != null)
			BaseMenuBar.getMenuListener(this.adapter.menuBar).onMenuAction();
	}
}
