/*
 * Callback that answers a refresh request by having the content view's activity show the content
 * info the view currently holds.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class ContentShowCallback implements ContentCallback {
  public ContentShowCallback(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final void onRefreshRequested() {
    contentShowView.context.showContentInfo(contentShowView.contentshowInfo);
  }
}
