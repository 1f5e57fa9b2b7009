/*
 * Shows one receiver address fetched in the background and enables its buttons once it arrives.
 * The constructor builds a text and two disabled buttons. A thread then sends the
 * user/WsReceiverGet request with the action's parameter and posts the result to the main-looper
 * handler. The click listeners reach the stored ReceiverInfo, the activity, the loading dialog and
 * the handler through the static accessors.
 */
package cn.ralrotra.client3246801.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressSetDefaultClickListener;
import unnamed.ReceiverAddressModifyClickListener;
import unnamed.ReceiverInfo;

/** One receiver address of the user, to modify or make the default. */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private final BaseActivity activity;
	private final Dialog loadingDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		loadingDialog = LoadingDialog.create(activity);
		TextView text = new TextView(activity);
		addView(text);
		Button setDefault = new Button(activity);
		setDefault.setText(R.string.weshop_address_set_default);
		setDefault.setOnClickListener(new ReceiverAddressSetDefaultClickListener(this));
		// Both buttons stay disabled until the address has loaded, so their listeners only run
		// after receiverInfo is set.
		setDefault.setEnabled(false);
		addView(setDefault);
		Button modify = new Button(activity);
		modify.setText(R.string.weshop_address_modify);
		modify.setOnClickListener(new ReceiverAddressModifyClickListener(this));
		modify.setEnabled(false);
		addView(modify);
		new Thread(() -> {
			try {
				JsonNode node = DebugLog.weshop(activity, "user/WsReceiverGet", item.actionParam);
				JsonNode status = node.getChild("StatusInfo");
				ReceiverInfo info = new ReceiverInfo(node.getChild("Receiver"));
				// Views may only be changed on the UI thread, so the parsed result is handed to
				// the handler.
				handler.post(() -> {
					// A failed status shows its message and leaves both buttons disabled.
					if (!status.optBoolean("Success")) {
						DialogHelper.showAlert(activity, status.optString("Message"), null);
						return;
					}
					receiverInfo = info;
					text.setText(info.receiverName + "\n" + info.mobileNumber + "\n" + info.fullAddress + "\n"
							+ info.postCode);
					// Making it the default is offered only for an address that is not already the
					// default.
					setDefault.setEnabled(!info.isDefault);
					modify.setEnabled(true);
				});
			} catch (Exception e) {
				// Any failure of the request or of parsing shows an alert without a message, and
				// the buttons stay disabled.
				handler.post(() -> DialogHelper.showAlert(activity, null, null));
			}
		}).start();
	}

	public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView v) {
		return v.loadingDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}
}
