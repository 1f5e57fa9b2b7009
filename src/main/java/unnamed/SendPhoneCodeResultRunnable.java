/*
 * Created by SendPhoneCodeTask and posted to the login view's handler; the login view is reached
 * through task.owner.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopLoginView;

/**
 * Passes result.message to WeShopLoginView.showMessage on the UI thread.
 */
final class SendPhoneCodeResultRunnable implements Runnable {

	private SendPhoneCodeTask task;
	private ActionInfo result;
	
	SendPhoneCodeResultRunnable(SendPhoneCodeTask task, ActionInfo result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopLoginView.showMessage(this.task.owner.loginView, WeShopLoginView.getActivity(this.task.owner.loginView),
				result.message);
	}
	
}
