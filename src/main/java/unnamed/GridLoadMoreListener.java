/*
 * Watches grid scrolling and, once the last row comes into view, starts loading the next page on a
 * new thread behind a loading dialog.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3246801.view.CListGridImgTxtView;

/**
 * AbsListView.OnScrollListener to detect whether to load more items
 */
public final class GridLoadMoreListener implements AbsListView.OnScrollListener {
	
	private CListGridImgTxtView view;

	public GridLoadMoreListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// All five checks must hold: with 20 items, 6 visible and the first at 14, 14+6=20
		// triggers, while a repeated first position, no further page or a running load blocks it.
		if ((visibleItemCount < totalItemCount)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListGridImgTxtView.getLastScrollPosition(this.view))
				&& (CListGridImgTxtView.getPageIndex(this.view) < CListGridImgTxtView.getPageCount(this.view))
				&& (!CListGridImgTxtView.isLoading(this.view))) {
			// Remembered so that repeated scroll events at this position start only one load.
			CListGridImgTxtView.setLastScrollPosition(this.view, firstVisibleItem);
			CListGridImgTxtView.setRefresh(this.view, false);
			CListGridImgTxtView.nextPage(this.view);
			CListGridImgTxtView.getLoadingDialog(this.view).show();
			new Thread(CListGridImgTxtView.getLoadRunnable(this.view)).start();
		}
	}
}
