/*
 * Inflates the new-comment layout and exposes its icon, submit button, text field and count label
 * as public fields; CharLimitTextWatcher reads the field and writes the count label through them.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ActionView;

public final class CommentInputLayout extends LinearLayout {
	public ImageView icon;
	public Button submitButton;
	public EditText inputField;
	public TextView countText;

	public CommentInputLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.actionview_comment_newcomment, this);
		this.icon = ((ImageView) findViewById(R.id.icon));
		this.submitButton = ((Button) findViewById(R.id.submit));
		this.inputField = ((EditText) findViewById(R.id.input));
		this.countText = ((TextView) findViewById(R.id.count));
	}
}
