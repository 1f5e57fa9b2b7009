/*
 * Shows the exception's message as a short toast in the list view's context; ListViewLoadTask
 * posts it to the UI handler when loading throws.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.view.MListView;

final class LoadErrorToast implements Runnable {
  LoadErrorToast(ListViewLoadTask t, Exception e) {
    task =t;
    error=e;
  }
  private ListViewLoadTask task;
  private Exception error;
  @Override
  public final void run() {
    Toast.makeText(MListView.getContext(task.listView), error.getMessage(),
        Toast.LENGTH_SHORT).show();
  }
}
