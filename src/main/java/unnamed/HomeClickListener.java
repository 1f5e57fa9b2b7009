/*
 * On a click, builds a confirm dialog on the host activity. Yes goes to ExitConfirmListener, which
 * receives this listener so it can reach setup; no just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3246801.R;

/**
 * The floating home button clicked without a touch (keys, accessibility): asks before quitting.
 */
final class HomeClickListener implements View.OnClickListener {
	final HtmlModeSetup setup;

	HomeClickListener(HtmlModeSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(setup.host.activity).setIcon(R.drawable.icon).setTitle(R.string.confirm_title)
				.setMessage(R.string.confirm_quit).setPositiveButton(R.string.confirm_button_yes, new ExitConfirmListener(this))
				.setNegativeButton(R.string.confirm_button_no, null).show();
	}
}
