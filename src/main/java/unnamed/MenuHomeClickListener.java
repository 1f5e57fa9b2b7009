/*
 * Closes the menu and returns to the main activity; CLEAR_TOP together with SINGLE_TOP reuses a
 * running main instance and finishes the activities above it rather than stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.main;

final class MenuHomeClickListener implements View.OnClickListener {
	
	private MenuItemAdapter adapter;

	MenuHomeClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		Intent intent = new Intent(this.adapter.activity, main.class);
		
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
