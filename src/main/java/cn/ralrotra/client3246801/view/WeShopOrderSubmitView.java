/*
 * Confirms an order before payment. The constructor shows the order text, a points button and a
 * submit button that stays disabled. load fetches the confirmation on a worker thread and, on
 * success, stores the submit action, its query and the points limit, then enables submit. The
 * points button opens a dialog with a range capped at that limit, whose OK goes to
 * RangeSelectClickListener. getSubmitInfo joins the chosen points onto the stored query just
 * before the submit listener uses it.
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
import cn.ralrotra.client3246801.component.MyRange;
import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.OrderSubmitClickListener;
import unnamed.RangeSelectClickListener;

/** Confirms an order before it is paid: what is bought, the points to use, and submit. */
public class WeShopOrderSubmitView extends LinearLayout {
	/** The submit action and the order query it carries. */
	public static final class SubmitInfo {
		public ActionItem action;
		/**
		 * The submit action's parameter as loaded, kept so each getSubmitInfo call appends the
		 * points to the same base.
		 */
		public String query;
		public int maxPoints;
	}

	public static final class SubmitParams {
		public int pointNumber;
	}

	private final BaseActivity activity;
	private SubmitInfo submitInfo;
	private final SubmitParams submitParams = new SubmitParams();
	private final TextView orderText;
	private final Button pointNumberButton;
	private final Button submitButton;

	public WeShopOrderSubmitView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		orderText = new TextView(activity);
		addView(orderText);
		pointNumberButton = new Button(activity);
		// The button starts at 0 points, the default of pointNumber.
		pointNumberButton.setText(String.format(getResources().getString(R.string.weshop_point_push_number_choose_button_title), 0));
		pointNumberButton.setOnClickListener(v -> choosePoints());
		addView(pointNumberButton);
		submitButton = new Button(activity);
		submitButton.setText(R.string.weshop_order_submit);
		// Stays disabled until the confirmation loads with success, so submit cannot run without
		// submitInfo.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(new OrderSubmitClickListener(this));
		addView(submitButton);
		load(item);
	}

	private void load(ActionItem item) {
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				JsonNode node = DebugLog.weshop(activity, "order/WsOrderConfirm", item.actionParam);
				SubmitInfo info = new SubmitInfo();
				info.action = new ActionItem(node.getChild("SubmitAction"));
				info.query = info.action.actionParam;
				// optInt gives a maximum number of points, read from the confirmation.
				info.maxPoints = node.optInt("MaxPoints");
				boolean success = node.getChild("StatusInfo").optBoolean("Success");
				String message = node.getChild("StatusInfo").optString("Message");
				handler.post(() -> {
					if (!success) {
						DialogHelper.showAlert(activity, message, null);
						return;
					}
					// Stored only on success; after a failure submitInfo stays null.
					submitInfo = info;
					orderText.setText(node.optString("Title") + "\n" + node.optString("Total"));
					submitButton.setEnabled(true);
				});
			} catch (Exception e) {
				handler.post(() -> DialogHelper.showAlert(activity, null, null));
			}
		}).start();
	}

	/** The points dialog: a range up to what the order allows, and OK. */
	private void choosePoints() {
		Dialog dialog = new Dialog(activity);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(VERTICAL);
		MyRange range = new MyRange(activity);
		// Before a successful load the range allows 0 points only.
		range.setMax(submitInfo == null ? 0 : submitInfo.maxPoints);
		range.setProgress(submitParams.pointNumber);
		column.addView(range);
		Button ok = new Button(activity);
		ok.setText(R.string.confirm);
		ok.setOnClickListener(new RangeSelectClickListener(this, dialog, range));
		column.addView(ok);
		dialog.setContentView(column);
		dialog.show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	/** The submit info, its action carrying the points chosen. */
	public static SubmitInfo getSubmitInfo(WeShopOrderSubmitView view) {
		// Rebuilt from query on every call, so repeated calls never stack the points: a query
		// "OrderId=5" with 50 points always gives "OrderId=5&Points=50".
		view.submitInfo.action.actionParam = view.submitInfo.query + "&Points=" + view.submitParams.pointNumber;
		return view.submitInfo;
	}

	public static SubmitParams getSubmitParams(WeShopOrderSubmitView view) {
		return view.submitParams;
	}

	public static Button getPointNumberButton(WeShopOrderSubmitView view) {
		return view.pointNumberButton;
	}
}
