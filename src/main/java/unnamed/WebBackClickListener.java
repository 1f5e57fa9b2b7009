/*
 * Reaches the activity's WebView through the host of the setup object.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3246801.R;

/**
 * The web toolbar's back button: back in the page history, or asks before quitting.
 */
final class WebBackClickListener implements View.OnClickListener {
	final HtmlModeSetup setup;

	WebBackClickListener(HtmlModeSetup setup) {
		this.setup = setup;
	}

	@Override
	public void onClick(View view) {
		// With no history left, a confirm dialog appears: yes runs ExitDialogListener, which is
		// given this listener, and no only closes the dialog.
		if (setup.host.activity.webView.canGoBack())
			setup.host.activity.webView.goBack();
		else
			new AlertDialog.Builder(setup.host.activity).setIcon(R.drawable.icon).setTitle(R.string.confirm_title)
					.setMessage(R.string.confirm_quit).setPositiveButton(R.string.confirm_button_yes, new ExitDialogListener(this))
					.setNegativeButton(R.string.confirm_button_no, null).show();
	}
}
