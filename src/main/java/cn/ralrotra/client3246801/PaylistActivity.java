/*
 * Payment chooser for one action. Each button shows the loading dialog and starts a PayRequestTask
 * with its pay type; the task's side reaches the answer, the handler and the completion dialog
 * through the static accessors. hideProgress closes both dialogs once the request ends, and the
 * card plugin's answer comes back through onActivityResult.
 */
package cn.ralrotra.client3246801;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.PayDismissListener;
import unnamed.PayRequestTask;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays the action's order: the user picks the payment client (type 1) or the card plugin (type 2),
 * the server gives the order string, and the chosen way pays it.
 */
public class PaylistActivity extends BaseActivity {
	public ActionItem actionItem;
	private PayResponse payResponse;
	private final Handler handler = new PayResultHandler(this);
	private Dialog progress;
	private Dialog completeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		progress = LoadingDialog.create(this);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		int[] names = { R.string.weshop_pay_type_client, R.string.weshop_pay_type_plugin };
		for (int i = 0; i < names.length; i++) {
			// Copied into a final local because the listener runs later and i keeps changing;
			// button 0 sends type 1 and button 1 sends type 2.
			final int payType = i + 1;
			Button button = new Button(this);
			button.setText(names[i]);
			button.setOnClickListener(v -> {
				progress.show();
				new PayRequestTask(this, actionItem, this, payType).execute();
			});
			list.addView(button);
		}
		container.addView(list);
	}

	public void hideProgress() {
		progress.dismiss();
		// The completion dialog is only set through setCompleteDialog, so it may still be null
		// here.
		if (completeDialog != null)
			completeDialog.dismiss();
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getHandler(PaylistActivity activity) {
		return activity.handler;
	}

	public static void setCompleteDialog(PaylistActivity activity, Dialog dialog) {
		activity.completeDialog = dialog;
	}

	/** The card plugin's answer: "success" closes the screen once the user has read it. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without a pay_result extra is ignored; the request code is not checked, so
		// every result that carries the extra is read as a plugin answer.
		if (data == null || data.getStringExtra("pay_result") == null)
			return;
		// Case is ignored, so "SUCCESS" counts as paid; any other text counts as unpaid.
		boolean paid = data.getStringExtra("pay_result").equalsIgnoreCase("success");
		// An unpaid answer gets a confirm button with no listener, so the dialog just closes and
		// the screen stays open.
		new AlertDialog.Builder(this).setTitle(R.string.prompt)
				.setMessage(paid ? R.string.weshop_pay_plugin_paid : R.string.weshop_pay_plugin_unpaid)
				.setPositiveButton(R.string.confirm, paid ? new PayDismissListener(this) : null).show();
	}
}
