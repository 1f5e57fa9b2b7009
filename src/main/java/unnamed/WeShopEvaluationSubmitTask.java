/*
 * Sends the evaluation off the UI thread. The comment path calls DebugLog.submitComment, and the
 * order path requests a WsOrderFinish URL and reads its StatusInfo. Each outcome is posted to the
 * page's UI handler as its own Runnable: a failed status, a success, or any exception. That
 * Runnable shows a message or finishes the activity.
 */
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

  WeShopEvaluationSubmitTask(WeShopEvaluationSubmitListener listener, String picIds)
  {
    this.listener = listener;
    this.picIds = picIds;
  }

  public final void run()
  {
    try
    {
      String message = WeShopEvaluationView.getInput(this.listener.page).getText().toString();
      // An empty message with at least one picture is replaced by the default text. An empty
      // message with no pictures is sent as an empty string.
      if ((message.equals("")) && (!this.picIds.equals("")))
        message = WeShopEvaluationView.getActivity(this.listener.page).getString(R.string.weshop_evaluation_default_text);
      if (this.listener.item.isComment)
      {
        CommentSubmitResult result = DebugLog.submitComment(WeShopEvaluationView.getActivity(this.listener.page), 0L, message, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getQuery(this.listener.page));
        if (!result.status.success)
          WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationApiErrorRunnable(this, result));
        else
          WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationSuccessRunnable(this));
      }
      else
      {
        BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.page);
        // URLEncoder.encode(String) uses the platform default charset, so "11,12," becomes
        // 11%2C12%2C. getQuery is appended as it is and must already be URL-safe.
        String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + ServerConfig.extension + "?" + WeShopEvaluationView.getQuery(this.listener.page) + "&msg=" + URLEncoder.encode(message) + "&PicIds=" + URLEncoder.encode(this.picIds) + ServerConfig.getCommonParams(activity);
        // The StatusInfo child of the returned response is wrapped as an ActionInfo, and its
        // success flag chooses the posted Runnable.
        ActionInfo status = new ActionInfo(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
        if (!status.success)
          WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationOrderErrorRunnable(this, status));
        else
          WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationOrderSuccessRunnable(this));
      }
    }
    catch (Exception e)
    {
      // Catches failures from reading the input, building the URL, the network call or parsing
      // alike, and reports them all through the same exception Runnable.
      WeShopEvaluationView.getUiHandler(this.listener.page).post(new WeShopEvaluationExceptionRunnable(this, e));
    }
  }
}
