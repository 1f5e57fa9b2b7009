/*
 * Shows a loading dialog as soon as it is built, loads a friend dynamic list in the background
 * through DebugLog.fetchFriendDynamicList with arguments 1 and 20, and then acts on the UI thread.
 * On a successful status, a target of 0 or more packs the list and the action's fields into an
 * Intent for BaseActivity, while a negative target binds the list to a new WeShopFriendDynamicView
 * that is added to the container. A failed status shows its own message, and a null result shows
 * the generic error alert.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.LayoutRelative;
import cn.ralrotra.client3246801.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends AsyncTask
{
  private InnerItem innerItem;
  private Context context;
  private LoadingDialog progressDialog;
  private int target;
  private FriendDynamicList result;
  private RelativeLayout.LayoutParams layoutParams;
  private ActionItem actionItem;
  private LayoutRelative container;
  private Intent intent;

  /**
   * Must be called on the UI thread, because it shows the dialog at once. onPostExecute later
   * casts context to Activity for alerts and for startActivityForResult, and to BaseActivity for
   * the embedded view.
   */
  public FriendDynamicTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.actionItem = paramActionItem;
    this.target = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.progressDialog = LoadingDialog.create(paramContext);
    this.progressDialog.show();
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadFriendDynamicList();
  }

  private FriendDynamicList loadFriendDynamicList()
  {
    try
    {
      // If this throws, result stays null and onPostExecute shows the generic error alert.
      this.result = DebugLog.fetchFriendDynamicList(this.context, 1, 20);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.result;
  }

  protected final void onPostExecute(Object paramObject)
  {
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        if (this.target >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("FriendDynamicList", this.result);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the screen is not kept
          // in the back stack.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Only 0 and 1 start anything; any other positive target builds the Intent but opens
          // nothing.
          if (this.target == 0)
            this.context.startActivity(this.intent);
          else if (this.target == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          WeShopFriendDynamicView localWeShopFriendDynamicView = new WeShopFriendDynamicView(this.context);
          localWeShopFriendDynamicView.setLayoutParams(this.layoutParams);
          localWeShopFriendDynamicView.bind((BaseActivity)this.context, this.result);
          this.container.addView(localWeShopFriendDynamicView);
        }
      }
      else
        DialogHelper.showAlert((Activity)this.context, this.result.status.message, this.result.status);
    }
    else
      DialogHelper.showAlert((Activity)this.context, this.context.getString(R.string.tip_alert_error), null);
    // Runs after every branch, so the dialog closes whether the load worked or not.
    this.progressDialog.dismiss();
    super.onPostExecute(paramObject);
  }
}
