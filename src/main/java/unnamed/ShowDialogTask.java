/*
 * Runnable that creates and shows a dialog from a prepared builder, so showing a dialog can be
 * posted to a UI handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class ShowDialogTask implements Runnable {
  public ShowDialogTask(ContentShowView contentShowView, AlertDialog.Builder dialog) {
    this.builder = dialog;
  }
  private AlertDialog.Builder builder;
  @Override
  public final void run() {
    builder.create().show();
  }

}
