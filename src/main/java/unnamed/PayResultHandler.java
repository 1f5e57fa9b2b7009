/*
 * Handles messages the payment client sends back to the pay-list activity; only what == 1 is acted
 * on. It hides progress, cuts the resultStatus value out of the result string, and verifies the
 * string against the stored response's signData. It then either finishes the activity with the
 * action's uiControl or shows an alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3246801.PaylistActivity;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			String text = (String) msg.obj;
			switch (msg.what) {
				case 1: {
					this.activity.hideProgress();
					try {
						
						String order = text;
						int start = order.indexOf("resultStatus=");
						int startOffSet = "resultStatus=".length();
						// The status runs from just after "resultStatus=" up to and including the
						// next "}", e.g. resultStatus={9000};... gives "{9000}".
						int end = order.indexOf("}", start + startOffSet) + 1;
						String result = order.substring(start + startOffSet, end);
						PayResultVerifier response = new PayResultVerifier(order); 
						if (response.verify(PaylistActivity.getPayResponse(this.activity).signData) == 1) {
							DebugLog.showAlert(this.activity, this.activity.getString(2131165224),
									this.activity.getResources().getString(2131165416), android.R.drawable.ic_dialog_alert);
						} else {
							if (result.equals("{9000}")) {
								this.activity.setResult(this.activity.actionItem.uiControl);
								this.activity.finish();
							} else {
								// The braces are stripped to form a string resource name, so a
								// result {N} looks up the string named alpay_error_N.
								int identifier = this.activity.getResources().getIdentifier("alpay_error_" + result.substring(1, result.length() - 1), "string", this.activity.getPackageName());
								DebugLog.showAlert(this.activity, this.activity.getString(2131165224), 
										this.activity.getString(identifier), 2130837752);
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
						// Any parse or lookup failure falls back to showing the raw result text in
						// the alert.
						DebugLog.showAlert(this.activity, this.activity.getString(2131165224), text, 2130837752);
					}
					break;
				}
				default: {
					break;
				}
			}
			super.handleMessage(msg);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
}
