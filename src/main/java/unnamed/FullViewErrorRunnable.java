/*
 * Handles a failed page load of a full list. It logs the exception, hides the list's footer view,
 * calls completeRefresh on the loader's view, and shows DialogHelper's alert on that view's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.CListFullView;

/** Ends a full-list load that failed with an exception and shows the generic error. */
final class FullViewErrorRunnable implements Runnable {
	private final FullViewLoadRunnable loader;
	private final Exception error;

	FullViewErrorRunnable(FullViewLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		DebugLog.logError("CListFullView", "page load failed", error);
		CListFullView.getFooterView(loader.view).setVisibility(View.GONE);
		CListFullView.completeRefresh(loader.view);
		DialogHelper.showAlert(CListFullView.getActivity(loader.view), null, null);
	}
}
