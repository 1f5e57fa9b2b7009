/*
 * Fetches one page of the full list on a background thread and hands the outcome to the UI thread:
 * a failed status goes to FullViewSetAdapterRunnable, a success to the view's result poster, and
 * an exception to FullViewErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3246801.view.CListFullView;

public final class FullViewLoadRunnable implements Runnable {
	
	final CListFullView view;

	public FullViewLoadRunnable(CListFullView view) {
		this.view = view;
	}

	public final void run() {
		// Set first so the scroll listener skips further requests while this one runs.
		CListFullView.setLoading(this.view, true);
		try {
			CListFullView.setListResult(this.view,
					DebugLog.loadListPage(CListFullView.getActivity(this.view),
							CListFullView.getRequestUrl(this.view), "",
							CListFullView.getPageIndex(this.view), 0,
							CListFullView.getListParam(this.view)));
			CListFullView.setClearPending(this.view, false);
			if (!CListFullView.getListResult(this.view).status.success) {
				final StatusInfo info = CListFullView.getListResult(this.view).status;
				final String title = CListFullView.getListResult(this.view).status.message;
				CListFullView.getUiHandler(this.view).post(new FullViewSetAdapterRunnable(this, info, title));
			} else {
				CListFullView.postResult(this.view);
			}
		} catch (Exception e) {
			CListFullView.setLoading(this.view, false);
			CListFullView.getUiHandler(this.view).post(new FullViewErrorRunnable(this, e));
		}
	}
}
