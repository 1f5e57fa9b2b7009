/*
 * On a click, calls exit on the shared MyApplication instance; the clicked view is not read.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.MyApplication;

/** Option 7: exit, closing every screen of the app. */
final class ExitAppClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	ExitAppClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MyApplication.instance.exit();
	}
}
