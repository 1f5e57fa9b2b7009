package unnamed;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressDetailView;

/** Shows why the address could not be made the default. */
final class DeleteAddressFailRunnable implements Runnable {
	private ReceiverAddressDeleteTask task;
	private ActionInfo info;

	DeleteAddressFailRunnable(ReceiverAddressDeleteTask task, ActionInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public final void run() {
		DialogHelper.showAlert(WeShopReceiverAddressDetailView.getActivity(this.task.parent.view), this.info.message,
				this.info);
	}
}
