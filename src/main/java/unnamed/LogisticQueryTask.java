package unnamed;

import android.content.Context;

import cn.ralrotra.client3246801.view.WeShopLogisticView;

final class LogisticQueryTask implements Runnable {

	final LogisticItemClickListener owner;
	
	LogisticQueryTask(LogisticItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			LogisticResult localLogisticResult = DebugLog.loadLogistic((Context) WeShopLogisticView.b(owner.view), owner.item.actionParam);
			// c's dialog is dismissed on success and failure alike. Only a successful result is
			// posted to update the view.
			WeShopLogisticView.c(owner.view).dismiss();
			WeShopLogisticView.j(owner.view).post(new LogisticUpdateRunnable(this, localLogisticResult));
		} catch (Exception localException) {
			WeShopLogisticView.c(owner.view).dismiss();
			localException.printStackTrace();
		}
	}
}
