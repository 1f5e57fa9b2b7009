/*
 * Menu handler that flips the ShowImg preference, relabels the item, and reloads the content from
 * page 1 on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {


  public ShowImageMenuListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    SharedPreferences settings;
    settings = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor PerferEdit = settings.edit();
    // The default is 1, so the first tap stores 0. At 0 the item offers to show images, and at 1
    // it offers to hide them.
    int ShowImg = (settings.getInt("ShowImg", 1) + 1) % 2;
    PerferEdit.putInt("ShowImg", ShowImg);
    PerferEdit.commit();
    item.setTitle((ShowImg == 0) ? contentShowView.context
        .getString(R.string.show_images) : contentShowView.context
        .getString(R.string.hide_images));
    contentShowView.CurrentPage = 1;
    (new Thread(contentShowView.loadContent)).start();
    return false;
  }
}
