/*
 * Forwards each reload request straight to the grid view's reload method, keeping no state of its
 * own.
 */
package unnamed;

import cn.ralrotra.client3246801.view.CListGridImgTxtView;

/**
 * Reloads the grid view.
 */
public final class GridUpdateListener implements ReloadCallback {
	
	private CListGridImgTxtView view;

	public GridUpdateListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onReloadRequested() {
		CListGridImgTxtView.reload(view);
	}
}
