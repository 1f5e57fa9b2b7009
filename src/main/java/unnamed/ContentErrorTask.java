/*
 * Posted with the load exception of a LoadContentTask. run shows the exception's message in a
 * dialog, and this same object answers both of its buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ContentShowView;

/** The reader's load error: the exception's text, with Retry and Close. */
public final class ContentErrorTask implements Runnable, DialogInterface.OnClickListener {
	private ContentShowView view;
	private Exception exception;

	public ContentErrorTask(LoadContentTask task, Exception exception) {
		this.view = task.contentShowView;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Nothing is shown once the reader activity is finishing, so no dialog is opened on a
		// closing screen.
		if (view.context.isFinishing())
			return;
		new AlertDialog.Builder(view.context).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt)
				.setMessage(exception.getMessage()).setPositiveButton(R.string.retry, this)
				.setNegativeButton(R.string.close, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// Retry shows the progress dialog again and reruns view.loadContent on a new thread;
			// any other button closes the reader.
			view.progressDialog.show();
			new Thread(view.loadContent).start();
		} else {
			view.context.finish();
		}
	}
}
