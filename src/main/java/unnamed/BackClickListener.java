/*
 * Back button handler that steps back through the content view's history, or closes the hosting
 * activity when only one entry is left.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
  public BackClickListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final void onClick(View v) {
    if (contentShowView.historyback.size() > 1) {
      contentShowView.back();
    } else {


      contentShowView.context.finish();
    }
  }
}
