/*
 * Opens the first action of a section when its view is clicked, passing the action view's activity
 * and the page parameter of its page info to ActionView.openAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.ActionView;

public final class ActionFirstItemClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionSection section;

	public ActionFirstItemClickListener(ActionView actionView,
			ActionSection section) {
		this.actionView = actionView;
		this.section = section;
	}

	public final void onClick(View v) {
		ActionView.openAction(actionView, ActionView.getActivity(this.actionView),
				this.section.actions.get(0),
				ActionView.getPageInfo(this.actionView).pageParam);
	}
}
