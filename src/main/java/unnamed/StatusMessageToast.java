/*
 * Runnable for the UI thread that reads the result held by the load task's list view and toasts
 * its status message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.view.MListView;

/**
 * Shows the load result's status message as a short toast; it is posted only when the status is
 * not a success.
 */
final class StatusMessageToast implements Runnable {
  StatusMessageToast(ListViewLoadTask t) {
    task=t;
  }
  /**
   * The task whose listView supplies both the context and the result; the result must already be
   * set when this runs.
   */
  private ListViewLoadTask task;
  @Override
  public final void run() {
    Toast.makeText(MListView.getContext(task.listView),
        MListView.getResult(task.listView).status.message, Toast.LENGTH_SHORT).show();
  }
}
