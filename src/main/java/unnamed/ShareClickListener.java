/*
 * Share button handler that starts ShareActivity from the content view's activity. It passes the
 * action item under the extra ActionItem and the share title under Title, and putExtra requires
 * the item to be Serializable or Parcelable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.ShareActivity;
import cn.ralrotra.client3246801.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
  public ShareClickListener(ContentShowView contentShowView,
      ActionItem item, ShareInfo shareInfo) {
    this.contentShowView = contentShowView;
    this.item = item;
    this.shareInfo = shareInfo;
  }
  private ContentShowView contentShowView;
  private ActionItem item;
  private ShareInfo shareInfo;
  @Override
  public final void onClick(View v) {
    Intent in = new Intent(contentShowView.context,ShareActivity.class);
    in.putExtra("ActionItem", item);
    in.putExtra("Title",shareInfo.title);
    contentShowView.context.startActivity(in);
  }
}
