/*
 * Forward button handler that moves the content view one step forward by calling its forward
 * method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
  public ForwardClickListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final void onClick(View v) {
    contentShowView. forward();
  }
}
