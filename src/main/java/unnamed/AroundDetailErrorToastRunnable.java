/*
 * Shows a long toast about a page load error. AroundDetailWebViewClient posts it to the detail
 * view's handler when the web view reports a failure.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAroundDetailView;

final class AroundDetailErrorToastRunnable
  implements Runnable
{
  private AroundDetailWebViewClient client;
  private String errorMessage;
  
  AroundDetailErrorToastRunnable(AroundDetailWebViewClient paramAroundDetailWebViewClient, String paramString)
  {
    this.client = paramAroundDetailWebViewClient;
    this.errorMessage = paramString;
  }
  
  @Override
  @TargetApi(8)
  public final void run()
  {
    // The text is the page_load_error string, then ": ", then the description, so a description of
    // "timeout" ends the toast with ": timeout".
    Toast.makeText(WeShopAroundDetailView.getActivity(this.client.detailView), WeShopAroundDetailView.getActivity(this.client.detailView).getString(R.string.page_load_error) + ": " + this.errorMessage, Toast.LENGTH_LONG).show();
  }
}
