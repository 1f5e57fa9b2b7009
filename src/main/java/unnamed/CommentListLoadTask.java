/*
 * Toggles the comment list between all comments and only the user's own. The request URL is the
 * view's base URL, with "&self=1" added for own comments. The task fetches page 1 with 20
 * comments, flips the self-only flag, and records the page count, current page and last-page mark.
 * All UI work goes through the view's handler: either a refill followed by
 * CommentListLoadDoneRunnable, or CommentListLoadFailedRunnable followed by a toast or message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopCommentListView;

public final class CommentListLoadTask
  implements Runnable
{
  /**
   * Package-visible so the posted runnables can reach the view through their loader.
   */
  final WeShopCommentListView commentListView;
  
  public CommentListLoadTask(WeShopCommentListView paramWeShopCommentListView)
  {
    this.commentListView = paramWeShopCommentListView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      CommentPage localCommentPage;
      // Switches between all comments and only the user's own comments
      if (WeShopCommentListView.isSelfOnly(this.commentListView))
      {
        WeShopCommentListView.getActionItem(this.commentListView).requestUrl = WeShopCommentListView.getBaseUrl(this.commentListView);
        localCommentPage = DebugLog.fetchComments(WeShopCommentListView.getContext(this.commentListView), WeShopCommentListView.getActionItem(this.commentListView).requestUrl, 1, 20);
        // The flag is flipped before the result is checked; only an empty page below sets it back
        // to false.
        WeShopCommentListView.setSelfOnly(this.commentListView, false);
      }
      else
      {
        WeShopCommentListView.getActionItem(this.commentListView).requestUrl = (WeShopCommentListView.getBaseUrl(this.commentListView) + "&self=1");
        localCommentPage = DebugLog.fetchComments(WeShopCommentListView.getContext(this.commentListView), WeShopCommentListView.getActionItem(this.commentListView).requestUrl, 1, 20);
        WeShopCommentListView.setSelfOnly(this.commentListView, true);
      }
      if (localCommentPage.status.success)
      {
        WeShopCommentListView.setPageCount(this.commentListView, localCommentPage.pageInfo.pageCount);
        WeShopCommentListView.setCurrentPage(this.commentListView, localCommentPage.pageInfo.currentPage);
        // The list is marked last when current equals count: page 1 of 1 sets isLastPage true,
        // while page 1 of 3 sets it false.
        if (WeShopCommentListView.getCurrentPage(this.commentListView) == WeShopCommentListView.getPageCount(this.commentListView)) {
          WeShopCommentListView.getListView(this.commentListView).isLastPage = true;
        } else {
          WeShopCommentListView.getListView(this.commentListView).isLastPage = false;
        }
        // An empty page takes the else branch in both modes, including a successful all-comments
        // load.
        if (localCommentPage.comments.size() > 0)
        {
          // The adapter's list is replaced on the handler thread, before the adapter is told.
          WeShopCommentListView.getHandler(this.commentListView).post(() -> {
            WeShopCommentListView.getComments(this.commentListView).clear();
            // Comments are copied in the page's order, so the first fetched comment becomes row 0.
            for (CommentItem localCommentItem : localCommentPage.comments) {
              WeShopCommentListView.getComments(this.commentListView).add(localCommentItem);
            }
          });
          // Without an adapter, nothing more is posted after the refill.
          if (WeShopCommentListView.getAdapter(this.commentListView) != null) {
            WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadDoneRunnable(this));
          }
        }
        else
        {
          // An empty page goes back to the base URL and all-comments mode, closes the dialog and
          // toasts weshop_comment_mine_none. The list keeps the rows it had before.
          WeShopCommentListView.getActionItem(this.commentListView).requestUrl = WeShopCommentListView.getBaseUrl(this.commentListView);
          WeShopCommentListView.setSelfOnly(this.commentListView, false);
          WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailedRunnable(this));
          WeShopCommentListView.getHandler(this.commentListView).post(() -> Toast.makeText(WeShopCommentListView.getContext(this.commentListView), WeShopCommentListView.getContext(this.commentListView).getResources().getString(R.string.weshop_comment_mine_none), Toast.LENGTH_SHORT).show());
        }
      }
      else
      {
        // A refused load closes the progress and shows the server's message.
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailedRunnable(this));
        // The message comes from the captured page's status.
        WeShopCommentListView.getHandler(this.commentListView).post(() -> WeShopCommentListView.showMessage(this.commentListView, WeShopCommentListView.getContext(this.commentListView), localCommentPage.status.message));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // An exception thrown by the fetch leaves the flag as it was, while one thrown later leaves
      // it flipped. Either way, only the dialog is closed.
      WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailedRunnable(this));
    }
  }
}
