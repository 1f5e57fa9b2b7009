/*
 * Shows an order's packages as a row of tabs, with the tracking lines of the result below. The
 * constructor shows a loading dialog and loads on a worker thread. On the main thread it marks the
 * first package selected, draws the tabs and shows the tracking or the server's message. Tab
 * clicks go to LogisticItemClickListener, which gets the whole package list and the tapped item.
 */
package cn.ralrotra.client3246801.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/** The packages of an order as tabs, and the tracking of the chosen one. */
public class WeShopLogisticView extends LinearLayout {
	private final BaseActivity activity;
	private final LinearLayout tabs;
	private final TextView tracking;
	private final LoadingDialog loading;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopLogisticView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		tabs = new LinearLayout(activity);
		addView(tabs);
		tracking = new TextView(activity);
		addView(tracking);
		loading = LoadingDialog.create(activity);
		loading.show();
		new Thread(() -> {
			try {
				LogisticResult result = DebugLog.loadLogistic(activity, item.actionParam);
				handler.post(() -> {
					// With no packages nothing is selected and the tab row stays empty.
					if (!result.packages.isEmpty())
						result.packages.get(0).selected = true;
					showPackages(result.packages, tabs);
					showTracking(result);
				});
			} catch (Exception e) {
				// Any load failure ends in an alert with no message and no status.
				handler.post(() -> DialogHelper.showAlert(activity, null, null));
			}
			loading.dismiss();
		}).start();
	}

	/** Draws one tab a package, the selected one marked. */
	public void showPackages(List items, LinearLayout tabs) {
		// Clears the row first, so calling this again after a selection changes redraws the tabs
		// rather than appending.
		tabs.removeAllViews();
		for (Object entry : items) {
			ActionItem item = (ActionItem) entry;
			TextView tab = new TextView(activity);
			tab.setText(item.title);
			tab.setPadding(16, 16, 16, 16);
			// The selected tab is orange with white text and the others light gray with black
			// text.
			tab.setBackgroundColor(item.selected ? Color.rgb(230, 120, 20) : Color.rgb(235, 235, 235));
			tab.setTextColor(item.selected ? Color.WHITE : Color.BLACK);
			tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
			tabs.addView(tab);
		}
	}

	public void showTracking(LogisticResult result) {
		if (!result.status.success)
			DialogHelper.showAlert(activity, result.status.message, result.status);
		else
			tracking.setText(TextUtils.join("\n", result.lines));
	}

	public static LinearLayout getTabs(WeShopLogisticView view) {
		return view.tabs;
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LoadingDialog getLoading(WeShopLogisticView view) {
		return view.loading;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}
}
