/*
 * Menu item handler that closes the activity's options menu and returns false, so the framework's
 * normal handling of the item still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
  public CloseMenuListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    contentShowView.context.closeOptionsMenu();
    return false;
  }
}
