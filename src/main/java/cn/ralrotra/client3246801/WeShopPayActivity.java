/*
 * Shop payment screen: onCreate builds the order title and three buttons, then load fetches the
 * order's payment data on a worker thread and stores it on the main thread through handler. The
 * pay button hands the stored orderInfo to PayClient, the done button asks for confirmation before
 * a PayCheckDialogListener runs, and the cancel button goes to PayCancelListener. Those listeners
 * and the result handler read the order ids, the request code and the payment data through the
 * static getters.
 */
package cn.ralrotra.client3246801;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.LoadingDialog;
import unnamed.PayCancelListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayClient;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;

/**
 * Pays a shop order with the payment client; the user may also ask whether a payment made
 * elsewhere has arrived, or cancel.
 */
public class WeShopPayActivity extends BaseActivity {
	private final PayResultHandler2 handler = new PayResultHandler2(this);
	private PayResponse payConfig;
	/**
	 * TID, TIDs and ToUID keep their start values until a successful load fills them.
	 */
	private long tid;
	private String tids = "";
	private String toUid = "";
	private int requestCode;
	private Dialog progress;
	private TextView orderText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An absent extra gives 0.
		requestCode = getIntent().getIntExtra("RequestCode", 0);
		progress = LoadingDialog.create(this);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		orderText = new TextView(this);
		column.addView(orderText);
		Button pay = new Button(this);
		pay.setText(R.string.weshop_pay_button);
		pay.setOnClickListener(v -> {
			// Taps before a successful load are ignored; after a failed load payConfig stays null,
			// so the button never acts.
			if (payConfig == null)
				return;
			progress.show();
			new PayClient().pay(payConfig.orderInfo, handler, 1, this);
		});
		column.addView(pay);
		Button done = new Button(this);
		done.setText(R.string.weshop_pay_done_button);
		done.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.prompt)
				.setMessage(R.string.weshop_pay_done_question)
				.setPositiveButton(R.string.confirm, new PayCheckDialogListener(this, 0))
				.setNegativeButton(R.string.cancel, null).show());
		column.addView(done);
		Button cancel = new Button(this);
		cancel.setText(R.string.cancel);
		cancel.setOnClickListener(new PayCancelListener(this));
		column.addView(cancel);
		container.addView(column);
		load((ActionItem) getIntent().getSerializableExtra("ActionItem"));
	}

	/** Asks the server for the order's payment data. */
	private void load(ActionItem item) {
		// The dialog shows before the thread starts and is dismissed on both the success path and
		// the failure path.
		progress.show();
		new Thread(() -> {
			try {
				JsonNode node = DebugLog.weshop(this, "order/WsOrderPay", item.actionParam);
				PayResponse response = new PayResponse(node);
				handler.post(() -> {
					progress.dismiss();
					if (!response.status.success) {
						DialogHelper.showAlert(this, response.status.message, response.status);
						return;
					}
					// Payment data is stored only when the status reports success, and that is
					// what makes the pay button act.
					payConfig = response;
					tid = node.optLong("TID");
					tids = node.optString("TIDs");
					toUid = node.optString("ToUID");
					orderText.setText(node.optString("Title"));
				});
			} catch (Exception e) {
				handler.post(() -> {
					progress.dismiss();
					// Any exception, whether from the network or from parsing, shows a generic
					// alert with no message and no status.
					DialogHelper.showAlert(this, null, null);
				});
			}
		}).start();
	}

	public void dismissProgress() {
		progress.dismiss();
	}

	public static String getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static PayResponse getPayConfig(WeShopPayActivity activity) {
		return activity.payConfig;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}
}
