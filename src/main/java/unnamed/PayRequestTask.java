/*
 * Requests payment details from the server in the background, then on the UI thread starts the
 * payment channel chosen by payType. requestPayment builds the PayGet URL from the action item,
 * stores the parsed PayResponse in the activity and returns its success flag. onPostExecute reads
 * that flag and the stored orderInfo: type 2 launches a payment plugin, type 1 hands the order to
 * PayClient with the activity's handler, and any other type does nothing after success.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3246801.PaylistActivity;

public final class PayRequestTask extends AsyncTask<Object, Object, Object> {
	
	private ActionItem payInfo;
	private Context context;
    private int payType;
    final PaylistActivity activity;
	
	public PayRequestTask(PaylistActivity activity, ActionItem payInfo, Context context, int payType)
	{
		this.activity = activity;
		this.payInfo = payInfo;
		this.context = context;
        this.payType = payType;
	}
	
	@Override
	protected final Object doInBackground(Object[] arg0)
	{
		return this.requestPayment();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// The result is the Boolean from requestPayment, which is false on any request exception,
		// so the cast never meets null.
		boolean success = (Boolean) result;
		if (success) {
			try {
                switch (this.payType) {
                    case 2: {
                        this.activity.hideProgress();
                        String mTableCode = PaylistActivity.getPayResponse(this.activity).orderInfo;
                        int ret = PayPluginLauncher.startPay(this.activity, null, null, mTableCode,
                                "00");
                        // A nonzero return from startPay brings up a dialog whose buttons go to
                        // PluginConfirmListener and PluginCancelListener.
                        if (ret != 0) {
                            AlertDialog.Builder buider = new AlertDialog.Builder(
                                    activity);

                            buider.setIcon(2130837672)
                                    .setTitle(2131165224)
                                    .setMessage(2131165522)
                                    .setPositiveButton(2131165445,
                                            new PluginConfirmListener(this))
                                    .setNegativeButton(2131165436,
                                            new PluginCancelListener(this));
                            AlertDialog dlg = buider.create();
                            dlg.show();
                        }
                        break;
                    }
                    case 1:
                        // Progress is hidden and the complete dialog stored only when pay returns
                        // true.
                        if (new PayClient().pay(PaylistActivity.getPayResponse(this.activity).orderInfo,
                                PaylistActivity.getHandler(this.activity), 1, this.activity)) {
                            this.activity.hideProgress();
                            PaylistActivity.setCompleteDialog(this.activity, DebugLog.createDialog(this.activity, null,
                                    this.activity.getString(2131165265), false));
                        }
                        break;
                    default:
                        break;
                }
			} catch (Exception ex) {
				// A throw while starting either channel shows the same toast as a failed request.
				Toast.makeText(activity, 2131165418, Toast.LENGTH_SHORT).show();
			}
		} else {
			this.activity.hideProgress();
			Toast.makeText(activity, 2131165418, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
	
	private Boolean requestPayment() {
		boolean isSucceeded = false;
		try {
			Context context = this.context;
			ActionItem payInfo = this.payInfo;
            int payType = this.payType;

			// The zid and its suffix are joined with no separator, and the common params go last.
			String url = ServerConfig.getServerUrl(context, payInfo.requestUrl) 
					+ "/pay/PayGet." + ServerConfig.extension + "?" 
					+ "ActionID=" + payInfo.actionId + "&" 
					+ "SourceID=" + payInfo.sourceId + "&"
					+ "ZID=" + payInfo.zid + payInfo.zidSuffix + "&"
					+ "PayType=" + payType + "&"
					+ "UIControl=" + payInfo.uiControl
					+ ServerConfig.getCommonParams(context);
			// cacheTime is passed as the third argument, and the fourth is true only when
			// cacheTime is 0 or more, e.g. -1 gives false.
			PaylistActivity.setPayResponse(this.activity, new PayResponse(
					HttpClient.request(context, url, payInfo.cacheTime, payInfo.cacheTime >= 0, false)));
			isSucceeded = PaylistActivity.getPayResponse(this.activity).status.success;			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return isSucceeded;
	}

}
