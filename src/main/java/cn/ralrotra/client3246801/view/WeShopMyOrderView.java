/*
 * Lists the user's orders. The constructor optionally shows a payment result line, then loads the
 * order list on a worker thread and posts each parsed order to the main thread, where showOrder
 * appends one row and tapping the row opens the order's action. A failed status or load ends in an
 * alert.
 */
package cn.ralrotra.client3246801.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.MyOrderController;
import unnamed.OrderInfo;

/**
 * The user's orders, one row each, a tap opening its detail. After a payment (action 200003) it
 * first tells whether the order was bought.
 */
public class WeShopMyOrderView extends LinearLayout {
	private final BaseActivity activity;

	public WeShopMyOrderView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Only for action 200003: the result line reads the activity's "buyok" extra, and a
		// missing extra counts as unpaid.
		if (item.actionId == 200003) {
			TextView result = new TextView(activity);
			result.setText(activity.getIntent().getBooleanExtra("buyok", false) ? R.string.weshop_pay_result_paid
					: R.string.weshop_pay_result_unpaid);
			addView(result);
		}
		MyOrderController controller = new MyOrderController(this);
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				JsonNode node = DebugLog.weshop(activity, "order/WsOrderList", item.actionParam);
				ActionInfo status = new ActionInfo(node.getChild("StatusInfo"));
				// Each order gets its own post, so rows appear in list order, below the result
				// line.
				for (JsonNode order : node.getList("Orders")) {
					OrderInfo info = new OrderInfo(order);
					handler.post(() -> controller.showOrder(info));
				}
				// Rows already posted stay on screen even when the status is a failure.
				if (!status.success)
					handler.post(() -> DialogHelper.showAlert(activity, status.message, status));
			} catch (Exception e) {
				handler.post(() -> DialogHelper.showAlert(activity, null, null));
			}
		}).start();
	}

	public void showOrder(OrderInfo order) {
		TextView row = new TextView(activity);
		row.setText(order.title + "  " + order.price + "  " + order.state);
		// Opens the order's own action, passing 1 and two nulls to openAction.
		row.setOnClickListener(v -> DialogHelper.openAction(activity, order.action, null, 1, null));
		addView(row);
	}
}
