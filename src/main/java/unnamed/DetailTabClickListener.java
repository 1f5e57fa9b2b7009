/*
 * On a click, switches the detail page to tab 0 through setTab, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

public final class DetailTabClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public DetailTabClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView) {
		view.setTab(0);
	}
}
