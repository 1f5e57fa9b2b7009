/*
 * A click starts FileListActivity from the owner adapter's activity, with no extras added.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.FileListActivity;

/** Option 6: browse the files of this device. */
final class OpenFileListClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OpenFileListClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, FileListActivity.class));
	}
}
