/*
 * Inflates the action item layout into this LinearLayout and keeps its left and right panels,
 * thumbnail and title button in public fields, so callers can fill each row directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ActionView;

public final class ActionItemLayout extends LinearLayout {
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView thumbnail;
	public Button actionButton;

	public ActionItemLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.actionview_actionitem, this);
		this.leftPanel = ((RelativeLayout) findViewById(R.id.leftPanel));
		this.rightPanel = ((RelativeLayout) findViewById(R.id.rightPanel));
		this.thumbnail = ((ImageView) findViewById(R.id.thumbnail));
		// The view with the title id is held as a Button, so the layout must declare it as one or
		// this cast throws.
		this.actionButton = ((Button) findViewById(R.id.title));
	}
}
