/*
 * On a refresh request, hands the grid view's current item list to its grid adapter through
 * setItems.
 */
package unnamed;

import cn.ralrotra.client3246801.view.CListGridImgTxtView;

/**
 * Hands the current items to the grid adapter.
 */
public final class GridRefreshListener implements ContentCallback {
	private CListGridImgTxtView view;

	public GridRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onRefreshRequested() {
		CListGridImgTxtView.getGridAdapter(view).setItems(CListGridImgTxtView
				.getItems(view));
	}
}
