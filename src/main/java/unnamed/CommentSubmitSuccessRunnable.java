/*
 * Runs on the view's handler after CommentSubmitTask gets an accepted submission. It closes the
 * keyboard, empties and unfocuses the input, resets its background to the normal drawable, and
 * inserts the returned comment before refreshing the adapter.
 */
package unnamed;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable
  implements Runnable
{
  private CommentSubmitResult submitResult;
  private CommentSubmitTask submitTask;
  
  CommentSubmitSuccessRunnable(CommentSubmitTask paramCommentSubmitTask, CommentSubmitResult paramCommentSubmitResult)
  {
    this.submitTask = paramCommentSubmitTask;
    this.submitResult = paramCommentSubmitResult;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getInputMethodManager(this.submitTask.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.submitTask.commentListView).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(this.submitTask.commentListView).setText("");
    WeShopCommentListView.getCommentInput(this.submitTask.commentListView).setBackgroundResource(R.drawable.weshop_comment_input_normal);
    WeShopCommentListView.getCommentInput(this.submitTask.commentListView).clearFocus();
    // The new comment goes in at index 0, above the loaded rows, without reloading the list from
    // the server.
    WeShopCommentListView.getComments(this.submitTask.commentListView).add(0, this.submitResult.comment);
    WeShopCommentListView.getAdapter(this.submitTask.commentListView).notifyDataSetChanged();
  }
}
