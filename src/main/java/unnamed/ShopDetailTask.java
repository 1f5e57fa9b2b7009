/*
 * Loads one shop location's detail, then either opens a screen for it or embeds it in a container.
 * The constructor shows a loading dialog at once. doInBackground fetches wslocdetails for
 * shopLocId when the network is available, and onPostExecute acts on the parsed ShopDetailResult
 * and dismisses the dialog. The mode field picks the outcome: 0 starts an activity, 1 starts it
 * for a result, and a negative mode adds a WeShopAroundDetailView to the container with the given
 * layout params.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.MapCardActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.LayoutRelative;
import cn.ralrotra.client3246801.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask {
    private Intent intent;
    private ShopDetailResult result;
    private ActionItem actionItem;
    private Context context;
    private int mode;
    private int shopLocId;
    private InnerItem innerItem;
    /**
     * Default error text; loadShopDetail replaces it with the network error string when no
     * connection is found, and onPostExecute reads it.
     */
    private int errorMessageId = R.string.anction_handle_error;
    private LoadingDialog loadingDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected Object doInBackground(Object[] params) {
        return this.loadShopDetail();
    }

    @Override
    protected void onPostExecute(Object object) {
        ShopDetailResult shopDetailResult = (ShopDetailResult) object;
        // A null result or a missing shopDetail shows the error: no network, else the generic one.
        if (shopDetailResult == null || shopDetailResult.shopDetail == null) {
            DialogHelper.showAlert(((Activity) this.context), this.context.getString(this.errorMessageId), null);
        } else if (this.mode >= 0) {
            DebugLog.log("AppDebug", "ActionHandle  shopDetail...." + this.actionItem.actionType);
            DebugLog.log("AppDebug", "ActionHandle  shopDetail...." + shopDetailResult);
            // Action type 282 sends the detail to MapCardActivity under the key MapCard; any other
            // type sends it to BaseActivity under AroundShopDetail.
            this.intent = new Intent(this.context, this.actionItem.actionType == 282 ? MapCardActivity.class : BaseActivity.class);
            this.intent.putExtra(this.actionItem.actionType == 282 ? "MapCard" : "AroundShopDetail", shopDetailResult.shopDetail);
            this.intent.putExtra("ActionItem", this.actionItem);

            this.intent.putExtra("ZID", actionItem.zid);
            this.intent.putExtra("ActionID", actionItem.actionId);
            this.intent.putExtra("SourceID", actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            // Without keepHistory the launched screen gets FLAG_ACTIVITY_NO_HISTORY, so it is not
            // kept in the back stack once the user leaves it.
            if (!actionItem.keepHistory) {
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // A mode above 1 builds the intent but starts no activity.
            if (this.mode == 0) {
                this.context.startActivity(this.intent);
            } else if (this.mode == 1) {
                ((Activity) this.context).startActivityForResult(this.intent, 60234);
            }
        } else {
            WeShopAroundDetailView weShopAroundDetailView = new WeShopAroundDetailView(this.context);
            weShopAroundDetailView.setLayoutParams(this.layoutParams);
            weShopAroundDetailView.setData(((BaseActivity) this.context), shopDetailResult.shopDetail);
            this.container.addView(weShopAroundDetailView);
        }
        this.loadingDialog.dismiss();
        super.onPostExecute(shopDetailResult);
    }

    public ShopDetailTask(Context context, ActionItem actionItem, int mode, int shopLocId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.shopLocId = shopLocId;
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    private ShopDetailResult loadShopDetail() {
        try {
            if(BitmapUtils.isNetworkAvailable(this.context)) {
                String url = ServerConfig.getServerUrl(context, "") + "/weshop/shoploc/wslocdetails" + "." + ServerConfig.extension + "?locId=" + this.shopLocId + ServerConfig.getCommonParams(context);
                // result is assigned only here. When offline, or when the request throws, it keeps
                // its prior value (null on a fresh task), and onPostExecute shows the error.
                this.result = new ShopDetailResult(HttpClient.request(context, url, 0, true, false));
            } else {
                this.errorMessageId = R.string.error_network_connect_text;
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.loadingDialog.dismiss();
        }
        return this.result;
    }
}
