package unnamed;

import cn.ralrotra.client3246801.view.CListFullView;

/**
 * Completes the refresh of the full list view.
 */
public final class FullViewRefreshListener implements ContentCallback {
	private CListFullView view;

	public FullViewRefreshListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onRefreshRequested() {
		// Content changes end the pull-to-refresh state.
		CListFullView.completeRefresh(view);
	}
}
