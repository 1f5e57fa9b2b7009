/*
 * Handles a tap in an action-list dialog by either opening the chosen action or reloading the
 * content view on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {
  public ActionItemClickListener(ContentShowView contentShowView, ActionInfo info,
      Context context) {
    this.contentShowView = contentShowView;
    this.info = info;
    this.context = context;
  }
  private ContentShowView contentShowView;
  private ActionInfo info;
  private Context context;
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Indexes below the list size pick an action, and the one slot right after them means reload,
    // which is ignored when noReload is set.
    if (which < info.actions.size()) {
      DialogHelper.openAction(context,info.actions.get(which),null);
    }
    else if (which == info.actions.size() && !info.noReload) {


      (new Thread(contentShowView.loadContent)).start();
    }
  }
}
