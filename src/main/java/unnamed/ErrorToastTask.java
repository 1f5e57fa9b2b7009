/*
 * Shows the WebView's error description as a short toast; as a Runnable it can be posted to the
 * main thread, where toasts are made.
 */
package unnamed;

import android.widget.Toast;

/** Tells of a page the reader's WebView could not load. */
public final class ErrorToastTask implements Runnable {
	private PageWebViewClient client;
	private String description;

	public ErrorToastTask(PageWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.webView.context, description, Toast.LENGTH_SHORT).show();
	}
}
