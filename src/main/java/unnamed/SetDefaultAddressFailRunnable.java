/*
 * Posted to the UI handler by ReceiverAddressSetDefaultTask when the server refuses the update; it
 * shows the refusal message and passes the whole ActionInfo to DialogHelper.showAlert.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressDetailView;

/** Shows why the address could not be made the default. */
final class SetDefaultAddressFailRunnable implements Runnable {
	private ReceiverAddressSetDefaultTask task;
	private ActionInfo info;

	SetDefaultAddressFailRunnable(ReceiverAddressSetDefaultTask task, ActionInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public final void run() {
		DialogHelper.showAlert(WeShopReceiverAddressDetailView.getActivity(this.task.parent.view), this.info.message,
				this.info);
	}
}
