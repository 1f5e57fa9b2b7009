package unnamed;

import cn.ralrotra.client3246801.view.WeShopLogisticView;

final class LogisticQueryTask implements Runnable {

	final LogisticItemClickListener owner;
	
	LogisticQueryTask(LogisticItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			LogisticResult localLogisticResult = DebugLog.loadLogistic(WeShopLogisticView.getActivity(owner.view), owner.item.actionParam);
			// The dialog is dismissed on success and failure alike. Only a successful result is
			// posted to update the view.
			WeShopLogisticView.getLoading(owner.view).dismiss();
			WeShopLogisticView.getHandler(owner.view).post(new LogisticUpdateRunnable(this, localLogisticResult));
		} catch (Exception localException) {
			WeShopLogisticView.getLoading(owner.view).dismiss();
			localException.printStackTrace();
		}
	}
}
