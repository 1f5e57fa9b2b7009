/*
 * Reloads the comments of WeShopCommentListView when an activity returns with result code 222.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3246801.view.WeShopCommentListView;

public final class CommentListActivityResultListener
  implements ActivityResultCallback
{
  private WeShopCommentListView commentListView;
  
  public CommentListActivityResultListener(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only the result code is checked, so any request that ends with 222 triggers the reload and
    // every other code is ignored.
    if (resultCode == 222) {
      WeShopCommentListView.reloadComments(this.commentListView);
    }
  }
}
