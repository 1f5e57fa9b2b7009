/*
 * Refresh button handler that gives the click to the content view's refresh method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
  public RefreshClickListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final void onClick(View v) {
    contentShowView.refresh();
  }
}
