/*
 * A dialog whose only content is an indeterminate ProgressBar. setCancelable(false) stops back
 * presses from closing it, so the owner must dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner shown while a task loads.
 */
public final class LoadingDialog extends Dialog {

	private LoadingDialog(Context ctx) {
		super(ctx);
		setContentView(new ProgressBar(ctx));
		setCancelable(false);
	}

	public static LoadingDialog create(Context ctx) {
		return new LoadingDialog(ctx);
	}
}
