/*
 * Posts a LocateToggleTask to the map view's handler on each click, so the toggle runs on that
 * handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.CListGMapView;

public final class LocateClickListener implements View.OnClickListener {
	
	final CListGMapView view;

	public LocateClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.handler.post(new LocateToggleTask(this));
	}
}
