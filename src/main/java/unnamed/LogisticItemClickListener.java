package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {

	final WeShopLogisticView view;
	private List items;
	final ActionItem item;
	
	public LogisticItemClickListener(WeShopLogisticView view, List items,
			ActionItem item) {
		this.view = view;
		this.items = items;
		this.item = item;
	}
	
	@Override
	public final void onClick(View paramView) {
		// Clears selected on every entry and sets it on the clicked one, so only that one stays marked
		// before redraw and query.
		for (int i = 0; i < this.items.size(); i++) {
			((ActionItem) this.items.get(i)).selected = false;
		}
		this.item.selected = true;
		this.view.showPackages(this.items, WeShopLogisticView.getTabs(this.view));
		WeShopLogisticView.getLoading(this.view).show();
		new Thread(new LogisticQueryTask(this)).start();
	}
}
