/*
 * Complaint screen: onCreate wraps the ActionItem extra in an OrderInfo and builds a column with a
 * text box, a submit button and a cancel button. The submit and back listeners receive the
 * activity and read the loading dialog, the order and the typed text through the static getters.
 */
package cn.ralrotra.client3246801;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueBackListener;
import unnamed.ArgueSubmitListener;
import unnamed.LoadingDialog;
import unnamed.OrderInfo;

/** A complaint about an order: the user describes the problem and sends it. */
public class WeShopArgueActivity extends BaseActivity {
	private Dialog progress;
	private OrderInfo order;
	private EditText messageInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order is built once here, so the getters return the same order for the life of the
		// screen.
		order = new OrderInfo((ActionItem) getIntent().getSerializableExtra("ActionItem"));
		progress = LoadingDialog.create(this);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		messageInput = new EditText(this);
		messageInput.setHint(R.string.weshop_argue_hint);
		column.addView(messageInput);
		Button submit = new Button(this);
		submit.setText(R.string.weshop_argue_submit);
		submit.setOnClickListener(new ArgueSubmitListener(this));
		column.addView(submit);
		Button back = new Button(this);
		back.setText(R.string.cancel);
		back.setOnClickListener(new ArgueBackListener(this));
		column.addView(back);
		// The column is added after whatever the base screen already put in container, since
		// nothing is removed first.
		container.addView(column);
	}

	public static Dialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progress;
	}

	public static OrderInfo getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}
}
