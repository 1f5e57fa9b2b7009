/*
 * Menu handler that opens the content view's current web URL with an ACTION_VIEW intent, so any
 * app that handles the link can show it. Nothing happens when no URL is set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class OpenUrlMenuListener implements MenuItem.OnMenuItemClickListener {
  public OpenUrlMenuListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public final boolean onMenuItemClick(MenuItem item) {


    if (contentShowView.webUrl != null) {
      Intent in = new Intent(Intent.ACTION_VIEW);
      in.setData(Uri.parse(contentShowView.webUrl));
      contentShowView.context.startActivity(in);
    }

    return false;
  }
}
