/*
 * Forwards each reload request to the full list view's reload, behaving just like
 * FullViewReloadListener.
 */
package unnamed;

import cn.ralrotra.client3246801.view.CListFullView;

/**
 * Reloads the full list view.
 */
public final class FullViewUpdateListener implements ReloadCallback {
	
	private CListFullView view;

	public FullViewUpdateListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onReloadRequested() {
		CListFullView.reload(view);
	}
}
