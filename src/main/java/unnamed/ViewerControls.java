/*
 * Wraps one panel view. Toggling flips it between VISIBLE and GONE, and hiding always makes it
 * GONE. An INVISIBLE panel toggles to VISIBLE.
 */
package unnamed;

import android.view.View;

/** The picture viewer's control panel (its menu and close button), shown or hidden. */
public final class ViewerControls {
	private final View panel;

	public ViewerControls(View panel) {
		this.panel = panel;
	}

	public void toggleControls() {
		panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void hideControls() {
		panel.setVisibility(View.GONE);
	}
}
