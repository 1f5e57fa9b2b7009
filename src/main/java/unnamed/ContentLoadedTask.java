/*
 * Runs after a LoadContentTask has filled contentshowInfo. It appends the page HTML, sets the
 * original and web URLs, clears the back history and wires sharing. It then runs LoadDataTask and
 * the refresh callback on the same thread.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ContentShowView;

/** Shows a loaded page of content in the reader and hands its info to the host screen. */
public final class ContentLoadedTask implements Runnable {
	private LoadContentTask task;

	public ContentLoadedTask(LoadContentTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		ContentShowView view = task.contentShowView;
		view.webcontent.append(view.contentshowInfo.html);
		view.OrgURL = view.contentshowInfo.orgUrl;
		// An empty original URL leaves webUrl null.
		view.webUrl = view.OrgURL.equals("") ? null : view.OrgURL;
		view.historyback.clear();
		view.shareButton.setOnClickListener(new ShareClickListener(view, view.ai, view.contentshowInfo.shareInfo));
		new LoadDataTask(view).run();
		new ContentShowCallback(view).onRefreshRequested();
	}
}
