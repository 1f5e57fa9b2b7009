/*
 * Sends the text of the comment input to the server and reports back through the view's handler.
 * It reads two ids from the request URL and keeps the reply target only while its prefix is still
 * in the input. It then calls DebugLog.submitComment and posts the success or failure runnable, or
 * a message when anything throws.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopCommentListView;

public final class CommentSubmitTask
  implements Runnable
{
  final WeShopCommentListView commentListView;
  
  public CommentSubmitTask(WeShopCommentListView paramWeShopCommentListView)
  {
    this.commentListView = paramWeShopCommentListView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // The ids are the values of the second and third "&" parts: "x?a=1&b=5&c=7" gives 5 and 7. A
      // missing part or a non-numeric value throws and lands in the catch.
      String[] arrayOfString = WeShopCommentListView.getActionItem(this.commentListView).requestUrl.split("&");
      long l1 = Long.parseLong(arrayOfString[1].split("=")[1]);
      long l2 = Long.parseLong(arrayOfString[2].split("=")[1]);
      // Drop the reply target once its prefix is no longer in the input
      if ((WeShopCommentListView.getReplyPrefix(this.commentListView) == null) || (WeShopCommentListView.getCommentInput(this.commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentListView)) == -1))
      {
        WeShopCommentListView.setReplyCommentId(this.commentListView, 0L);
        WeShopCommentListView.setReplyUserId(this.commentListView, 0L);
      }
      CommentSubmitResult localCommentSubmitResult = DebugLog.submitComment(WeShopCommentListView.getContext(this.commentListView), l1, WeShopCommentListView.getCommentInput(this.commentListView).getText().toString(), WeShopCommentListView.getReplyCommentId(this.commentListView), WeShopCommentListView.getReplyUserId(this.commentListView), l2, "", "");
      if (localCommentSubmitResult.status.success)
      {
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentSubmitSuccessRunnable(this, localCommentSubmitResult));
        return;
      }
      WeShopCommentListView.getHandler(this.commentListView).post(new CommentSubmitFailedRunnable(this, localCommentSubmitResult));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // showMessage is given null as its message here.
      WeShopCommentListView.getHandler(this.commentListView).post(() -> WeShopCommentListView.showMessage(this.commentListView, WeShopCommentListView.getContext(this.commentListView), null));
    }
  }
}
