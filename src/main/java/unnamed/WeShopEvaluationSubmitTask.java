package unnamed;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class WeShopEvaluationSubmitTask
  implements Runnable
{
  private String picIds;
  final WeShopEvaluationSubmitListener listener;

  WeShopEvaluationSubmitTask(WeShopEvaluationSubmitListener paramWeShopEvaluationSubmitListener, String paramString)
  {
    this.listener = paramWeShopEvaluationSubmitListener;
    this.picIds = paramString;
  }

  /**
   * Any exception, including network failure, is posted back with its message. Nothing here
   * touches views directly.
   */
  public final void run()
  {
    try
    {
      String str1 = WeShopEvaluationView.getInput(this.listener.page).getText().toString();
      // Empty text with pictures is replaced by a default string. Empty text without pictures is
      // sent empty.
      if ((str1.equals("")) && (!this.picIds.equals("")))
        str1 = WeShopEvaluationView.getActivity(this.listener.page).getString(R.string.weshop_evaluation_default_text);
      // The comment path calls submitComment. The order path builds the order-finish URL with msg
      // and PicIds URL-encoded.
      if (this.listener.item.isComment)
      {
        CommentSubmitResult localCommentSubmitResult = DebugLog.submitComment(WeShopEvaluationView.getActivity(this.listener.page), 0L, str1, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getQuery(this.listener.page));
        if (!localCommentSubmitResult.status.success)
          WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationApiErrorRunnable(this, localCommentSubmitResult));
        else
          WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationSuccessRunnable(this));
      }
      else
      {
        BaseActivity localBaseActivity = WeShopEvaluationView.getActivity(this.listener.page);
        String str2 = WeShopEvaluationView.getQuery(this.listener.page);
        String str3 = ServerConfig.getServerUrl(localBaseActivity, "") + "/weshop/order/WsOrderFinish." + ServerConfig.extension + "?" + str2 + "&msg=" + URLEncoder.encode(str1) + "&PicIds=" + URLEncoder.encode(this.picIds) + ServerConfig.getCommonParams(localBaseActivity);
        ActionInfo localActionInfo = new ActionInfo(HttpClient.request(localBaseActivity, str3, 0, true, false).getChild("StatusInfo"));
        if (!localActionInfo.success)
          WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationOrderErrorRunnable(this, localActionInfo));
        else
          WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationOrderSuccessRunnable(this));
      }
    }
    catch (Exception localException)
    {
      WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationExceptionRunnable(this, localException));
    }
  }
}
