/*
 * Builds the phone login page from the weshop_login layout and wires its buttons: send code, log
 * in, and the agreement and privacy links, each to its own listener class. The static accessors
 * let those listeners read the phone and code fields, the send button, the input method manager
 * and the handler. showMessage shows a server message in a dialog, but only while the activity is
 * not finishing.
 */
package cn.ralrotra.client3246801.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionFirstLinkClickListener;
import unnamed.ActionSecondLinkClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SendCodeClickListener;

/**
 * Log in with a phone number and the code the server sends to it; two links open the agreement
 * and the privacy pages.
 */
public class WeShopLoginView extends RelativeLayout {
	/** The action type that opens this view. */
	public static final int ACTION_TYPE = 250;
	private BaseActivity activity;
	/**
	 * Created without a looper, so it posts to the thread that constructs the view.
	 */
	private Handler handler = new Handler();
	private EditText phoneField;
	private EditText codeField;
	private TextView sendButton;
	private InputMethodManager inputManager;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Inflates the layout into this view, so the findViewById calls below look inside it.
		inflate(activity, R.layout.weshop_login, this);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneField = (EditText) findViewById(R.id.weshop_login_phone);
		codeField = (EditText) findViewById(R.id.weshop_login_code);
		sendButton = (TextView) findViewById(R.id.weshop_login_send);
		sendButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.weshop_login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.weshop_login_agreement).setOnClickListener(new ActionFirstLinkClickListener(this));
		findViewById(R.id.weshop_login_privacy).setOnClickListener(new ActionSecondLinkClickListener(this));
		// Changes the hosting activity's title bar while this page is shown.
		activity.titleText.setText(R.string.account_login_title);
	}

	public static EditText getPhoneField(WeShopLoginView view) {
		return view.phoneField;
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static EditText getCodeField(WeShopLoginView view) {
		return view.codeField;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return view.inputManager;
	}

	public static TextView getSendButton(WeShopLoginView view) {
		return view.sendButton;
	}

	/** Shows the server's message. */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// A dialog on a finishing activity cannot be shown, so the message is dropped then.
		if (!activity.isFinishing())
			new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
					.setPositiveButton(R.string.confirm, new EmptyDialogClickListener(view)).show();
	}
}
