/*
 * Inflates the checkbox row layout into this LinearLayout and exposes the inflated checkbox so
 * callers can read or set its state.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxLayout(ActionView actionView, Context context) {
		super(context);

		inflate(context, R.layout.actionview_checkbox, this);

		this.checkBox = ((CheckBox) findViewById(R.id.checkBox));
	}
}
