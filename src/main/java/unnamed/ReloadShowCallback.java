/*
 * Callback that answers a reload request by reloading the page in the content view's web view.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class ReloadShowCallback implements ReloadCallback {
  public ReloadShowCallback(ContentShowView contentShowView) {
    this.contentShowView =contentShowView;
  }
  private ContentShowView contentShowView;

  @Override
  public final void onReloadRequested() {
    contentShowView.webView.reload();
  }
}
