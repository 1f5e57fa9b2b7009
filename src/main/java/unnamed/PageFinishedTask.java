/*
 * Run with the page's WebView client, it copies the WebView's OrgTitle into its context's title
 * text. When OrgTitle is empty, the title is left unchanged.
 */
package unnamed;

/** Shows the title of the page the reader's WebView has finished. */
public final class PageFinishedTask implements Runnable {
	private PageWebViewClient client;

	public PageFinishedTask(PageWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		if (!client.webView.OrgTitle.equals(""))
			client.webView.context.titleText.setText(client.webView.OrgTitle);
	}
}
