/*
 * AsyncTask that shows a loading dialog as soon as it is built and fetches nearby shops in the
 * background. Back on the UI thread it launches BaseActivity with the result, embeds a
 * WeShopAroundView in the given container, or shows an alert. Which path runs depends on
 * launchMode and on whether the fetch returned nothing, a failed status or a successful result.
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
import cn.ralrotra.client3246801.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
    private AroundShopResult shopList;
    /**
     * This is the message shown for a null result. loadShopList switches it to the no-network text
     * when no network is available.
     */
    private int errorMessageId = R.string.tip_alert_error;
    private ActionItem actionItem;
    private Context context;
    /**
     * A negative value embeds the view in the container. 0 starts the activity, 1 starts it for a
     * result, and other non-negative values build the intent without starting anything.
     */
    private int launchMode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * The constructor replaces this list with the caller's. When the list is present, its first
     * entry supplies the category id for the fetch.
     */
    private ArrayList districts = new ArrayList();
    private int pageIndex;
    private Intent intent;
    private LoadingDialog progressDialog;

    public ShopListLoadTask(Context context, ActionItem actionItem, int launchMode, ArrayList districts, int pageIndex, InnerItem actionInnerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.launchMode = launchMode;
        this.container = container;
        this.layoutParams = layoutParams;
        this.districts = districts;
        this.pageIndex = pageIndex;
        // The dialog appears during construction, before doInBackground runs.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] array) {
        // This runs off the UI thread. Its return value, possibly null, is what onPostExecute
        // receives.
        return loadShopList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        AroundShopResult shopList = (AroundShopResult) result;

        // A null result shows the stored error message with no status. A failed status shows the
        // server's own message together with that status.
        if (shopList != null) {
            if (shopList.status.success) {
                // A non-negative launch mode opens a new screen, otherwise the view is embedded in the container
                if (this.launchMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopList", shopList);
                    this.intent.putExtra("DistrictList", this.districts);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    // The intent carries the result, the districts and the action item, plus the
                    // item's zid, action id, source id and parameter as separate extras. Mode 1
                    // requests a result with code 60234.
                    if (this.launchMode == 0)
                        this.context.startActivity(this.intent);
                    else if (this.launchMode == 1)
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                } else {
                    // In embedded mode the context must be a BaseActivity, because bind receives
                    // it through a cast. The alert paths likewise cast it to Activity.
                    WeShopAroundView weShopAroundView = new WeShopAroundView(this.context);
                    weShopAroundView.setLayoutParams(this.layoutParams);
                    weShopAroundView.bind((BaseActivity) this.context, this.districts, this.actionItem, shopList);
                    this.container.addView(weShopAroundView);
                }
            } else {
                DialogHelper.showAlert((Activity) this.context, shopList.status.message, shopList.status);
            }
        } else
            DialogHelper.showAlert((Activity) this.context, this.context.getString(this.errorMessageId), null);

        // The loading dialog is dismissed on every outcome handled here, after any activity start,
        // embedding or alert.
        this.progressDialog.dismiss();
        super.onPostExecute(shopList);
    }

    private AroundShopResult loadShopList() {
        try {
            // With no network, shopList stays unset and null is returned. onPostExecute then shows
            // the no-network message.
            if (BitmapUtils.isNetworkAvailable(this.context))
                if (this.districts.size() > 0) {
                    // The page size is fixed at 10, and the first district's id filters the fetch.
                    this.shopList = DebugLog.fetchAroundShops(this.context, ((AroundCategory) this.districts.get(0)).id, "", this.pageIndex, 10);
                } else {
                    // With no districts, 0 is passed as the id.
                    this.shopList = DebugLog.fetchAroundShops(this.context, 0, "", this.pageIndex, 10);
                }
            else
                this.errorMessageId = R.string.no_network;
        } catch (Exception e) {
            e.printStackTrace();
            // An exception dismisses the dialog here and leaves shopList null unless it was set
            // earlier. onPostExecute then shows the generic error and calls dismiss again.
            this.progressDialog.dismiss();
        }
        return this.shopList;
    }
}
