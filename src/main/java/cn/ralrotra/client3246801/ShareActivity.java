/*
 * Builds a plain-text send intent from the ActionItem and Title extras, hands it to the system
 * chooser and finishes at once, so no screen of its own stays open.
 */
package cn.ralrotra.client3246801;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;

/**
 * Shares the title and the address of the action it was opened with through the system's chooser.
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String title = getIntent().getStringExtra("Title");
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		// An empty requestUrl leaves the text as just the title.
		send.putExtra(Intent.EXTRA_TEXT, item.requestUrl.equals("") ? title : title + "\n" + item.requestUrl);
		startActivity(Intent.createChooser(send, getString(R.string.share_chooser)));
		finish();
	}
}
