/*
 * Starts the next page of the full list on a new thread when the last row becomes visible, showing
 * the list footer as a loading cue.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.CListFullView;

/**
 * Loads the next page when the list is scrolled to its end.
 */
public final class ListFullScrollListener implements OnListScrollListener {
	private CListFullView view;

	public ListFullScrollListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount)
				&& (firstVisible != CListFullView.getLastScrollPosition(this.view))) {
			// The position is stored before the page and loading checks, so reaching the end while
			// a load runs will not retry until the first visible row changes.
			CListFullView.setLastScrollPosition(this.view, firstVisible);
			if ((CListFullView.getPageIndex(this.view) < CListFullView.getPageCount(this.view))
					&& (!CListFullView.isLoading(this.view))) {
				CListFullView.setRefresh(this.view, false);
				CListFullView.nextPage(this.view);
				CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getLoadRunnable(this.view)).start();
			}
		}
	}
}
