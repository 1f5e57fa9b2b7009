/*
 * Menu handler that flips the stored night mode preference, relabels the item to offer the
 * opposite mode, and reloads the content from page 1 on a new thread. LoadContentTask reads a
 * NightMode setting on its next run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
  public NightModeMenuListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    SharedPreferences settings;
    settings = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor PerferEdit = settings.edit();
    boolean NightMode = settings.getBoolean("NightMode", false);

    NightMode = !NightMode;

    PerferEdit.putBoolean("NightMode", NightMode);
    PerferEdit.commit();
    // Once night mode is off the item offers night mode, and once it is on the item offers day
    // mode.
    item.setTitle((NightMode == false) ? contentShowView.context
        .getString(R.string.night_mode) : contentShowView.context
        .getString(R.string.day_mode));
    contentShowView.CurrentPage = 1;
    (new Thread(contentShowView.loadContent)).start();
    return false;
  }
}
