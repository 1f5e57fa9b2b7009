/*
 * Handles a choice in the text size dialog: it stores the chosen style, closes the dialog and
 * restarts content loading from the first page on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Keeps the chosen text size and reloads the content from page 1. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Indexed by the dialog's which, so the dialog must list small, medium and large in this
	 * order; which 1 stores TextAppearance_Medium.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private TextSizeMenuListener listener;

	public TextSizeChoiceListener(TextSizeMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// commit writes synchronously, so the new size is stored before the reload thread starts.
		listener.contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit()
				.putInt("txtSize", SIZES[which]).commit();
		listener.contentShowView.dialog.dismiss();
		listener.contentShowView.CurrentPage = 1;
		new Thread(listener.contentShowView.loadContent).start();
	}
}
