package unnamed;

import android.view.View;

final class MenuUserCenterClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuUserCenterClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
	}
}
