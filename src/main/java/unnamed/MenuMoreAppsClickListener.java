package unnamed;

import android.view.View;

final class MenuMoreAppsClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuMoreAppsClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
	}
}
