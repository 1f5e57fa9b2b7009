/*
 * Keeps a comment input field at no more than 140 characters and shows a running count, coloured
 * to signal the limit, in the layout's count label.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ActionView;

/**
 * a text watcher to limit input char
 */
public final class CharLimitTextWatcher implements TextWatcher {
	private ActionView actionView;
	private CommentInputLayout paramLayout;

	public CharLimitTextWatcher(ActionView actionView, CommentInputLayout paramLayout) {
		this.actionView = actionView;
		this.paramLayout = paramLayout;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The label shows the field's current length followed by the resource suffix, so 12 typed
		// characters show 12 and then that text.
		this.paramLayout.countText.setText(this.paramLayout.inputField.getText().length() + actionView.getResources().getString(
				R.string.has_enter_char));
		// Past 140 characters the text is cut back to its first 140 and the count turns red; at
		// 140 or fewer it uses the normal limit colour.
		if (this.paramLayout.inputField.getText().length() > 140) {
			this.paramLayout.inputField
					.setText(this.paramLayout.inputField.getText().subSequence(0, 140));
			this.paramLayout.countText.setTextColor(Color.RED);
		} else {
			this.paramLayout.countText
					.setTextColor(actionView.getResources().getColor(R.color.character_max_length));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (this.paramLayout.inputField.getText().length() > 140) {
			this.paramLayout.inputField.getText().subSequence(0, 140);
		}
	}
}
