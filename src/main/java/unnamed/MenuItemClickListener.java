/*
 * Holds the adapter and the row's item. A click first toggles the adapter's menu bar, then passes
 * the item to DialogHelper.openAction on the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * A menu row of the server: closes the menu and opens its action.
 */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		DialogHelper.openAction(this.adapter.activity, this.item, null);
	}
}
