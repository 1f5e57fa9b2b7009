/*
 * Works exactly as MenuItemClickListener does. A click toggles the adapter's menu bar, then passes
 * this row's item to DialogHelper.openAction on the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * The "more applications" row: closes the menu and opens the row's own action.
 */
final class MenuMoreAppsClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem item;

	MenuMoreAppsClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		DialogHelper.openAction(this.adapter.activity, this.item, null);
	}
}
