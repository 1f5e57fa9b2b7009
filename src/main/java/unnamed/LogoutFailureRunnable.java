/*
 * Posted by LogoutTask when logout fails or throws: it reaches the activity through the chain of
 * owners, shows the logout-failed toast and dismisses the progress dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.OptionListActivity;
import cn.ralrotra.client3246801.R;

final class LogoutFailureRunnable implements Runnable {
	
	private LogoutTask owner;
	
	LogoutFailureRunnable(final LogoutTask owner)
	{this.owner = owner;}

	@Override
	public void run() {
		Toast.makeText(this.owner.owner.owner.owner.activity, this.owner.owner.owner.owner.activity.getString(R.string.logout_failed), 
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(this.owner.owner.owner.owner.activity).dismiss();	
	}
	
}
