/*
 * Shows an order's detail in a full-size list. A worker thread fetches and parses it, and the main
 * thread either sets a WeShopOrderDetailAdapter or shows the server's message.
 */
package cn.ralrotra.client3246801.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3246801.BaseActivity;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.OrderDetailData;
import unnamed.WeShopOrderDetailAdapter;

/** An order's detail: its products, then the totals. */
public class WeShopOrderDetailPage extends LinearLayout {

	public WeShopOrderDetailPage(BaseActivity activity, ActionItem item) {
		super(activity);
		ListView list = new ListView(activity);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				JsonNode node = DebugLog.weshop(activity, "order/WsOrderDetail", item.actionParam);
				ActionInfo status = new ActionInfo(node.getChild("StatusInfo"));
				// Parsed before the status check, so a parse error ends in the generic alert even
				// when the status is a failure.
				OrderDetailData data = new OrderDetailData(node);
				handler.post(() -> {
					if (status.success)
						list.setAdapter(new WeShopOrderDetailAdapter(this, activity, data));
					else
						DialogHelper.showAlert(activity, status.message, status);
				});
			} catch (Exception e) {
				handler.post(() -> DialogHelper.showAlert(activity, null, null));
			}
		}).start();
	}
}
