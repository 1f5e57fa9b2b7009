/*
 * Menu handler that toggles the NoOptimize preference between 0 and 1, updates the item title, and
 * restarts content loading from page 1 on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
  public NoOptimizeMenuListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    SharedPreferences settings;
    settings = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor PerferEdit = settings.edit();

    // Adding one and taking the remainder by two flips the value: 0 becomes 1, 1 becomes 0, and a
    // stored 2 would become 1.
    int NoOptimize = (settings.getInt("NoOptimize", 0) + 1) % 2;

    PerferEdit.putInt("NoOptimize", NoOptimize);
    PerferEdit.commit();
    item.setTitle((NoOptimize == 0) ? contentShowView.context
        .getString(R.string.original_view) : contentShowView.context
        .getString(R.string.optimized_view));
    contentShowView.CurrentPage = 1;
    (new Thread(contentShowView.loadContent)).start();
    return false;
  }
}
