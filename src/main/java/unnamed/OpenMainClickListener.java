/*
 * Returns to the main activity on click: with CLEAR_TOP and SINGLE_TOP an existing main instance
 * in the task is reused and the activities above it are finished, instead of a new copy being
 * stacked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.main;

final class OpenMainClickListener implements View.OnClickListener {

	private ViewerMenuAdapter adapter;

	OpenMainClickListener(ViewerMenuAdapter cDialog) {
		adapter = cDialog;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
