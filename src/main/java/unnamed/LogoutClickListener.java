/*
 * Confirm handler of the logout prompt: it shows OptionListActivity's progress dialog, then starts
 * LogoutTask on a new thread so the server request runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	final LogoutPromptListener owner;
	
	LogoutClickListener(final LogoutPromptListener owner)
	{this.owner = owner;}
	@Override
	public void onClick(DialogInterface dialog, int which) {

		OptionListActivity.getProgressDialog(this.owner.owner.activity).show();
		
		new Thread(new LogoutTask(this)).start();
	}
};
