/*
 * Home screen: onCreate, and a new intent carrying RELOAD, start a HomeLoadTask, and showHome
 * turns the server's home answer into a title, a side menu and the list of items. A failed or
 * missing answer only shows an alert, and a home that starts web mode returns before the native
 * screen is built.
 */
package cn.ralrotra.client3246801;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.ralrotra.client3246801.view.BaseMenuBar;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.HomeLoadTask;
import unnamed.InnerItem;
import unnamed.JsonNode;
import unnamed.MenuBarClickListener;
import unnamed.WebModeInfo;

/**
 * The home screen: the server's home with its item bar and side menu.
 */
public class main extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new HomeLoadTask(this).execute();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent pointing at the newest intent, since this activity can receive new
		// intents while it stays alive.
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			new HomeLoadTask(this).execute();
	}

	/** Shows the home answer, or its error when there is none. */
	public void showHome(JsonNode home) throws org.json.JSONException {
		// A null home means the load returned nothing; it becomes the network error text with no
		// status.
		ActionInfo status = home == null ? null : new ActionInfo(home.getChild("StatusInfo"));
		if (status == null || !status.success) {
			DialogHelper.showAlert(this, status == null ? getString(R.string.error_network_connect_text)
					: status.message, status);
			return;
		}
		if (WebModeInfo.startWebMode(this, home))
			return;
		titleText.setText(home.optString("Title"));
		ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
		for (JsonNode item : home.getList("Menu"))
			menu.add(new ActionItem(item));
		// A reload builds a new menu, so the old one is removed first to keep only one in the
		// frame.
		if (menuBar != null)
			frame.removeView(menuBar);
		menuBar = new BaseMenuBar(this, imageLoader, menu);
		menuBar.setMenuListener(new BaseMenuBar.MenuListener() {
			/** The branch row: the list of the shops. */
			public void onMenuAction() {
				menuBar.toggle();
				ActionItem branches = new ActionItem();
				branches.actionType = 280;
				DialogHelper.openAction(main.this, branches, null);
			}
		});
		// The menu takes three quarters of the screen width, for example 810 px of 1080, anchored
		// to the left edge.
		frame.addView(menuBar, new FrameLayout.LayoutParams(screenWidth * 3 / 4, FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.LEFT));
		View menuButton = header.findViewById(R.id.menu_button);
		menuButton.setVisibility(View.VISIBLE);
		menuButton.setOnClickListener(new MenuBarClickListener(menuBar));
		InnerItem items = new InnerItem();
		for (JsonNode item : home.getList("Items"))
			items.items.add(new ActionItem(item));
		setItems(items);
		// An empty item list selects nothing.
		if (!items.items.isEmpty())
			selectItem(0, false);
	}

	/** Whether a service of that class runs in this app. */
	public static boolean isServiceRunning(Context ctx, String serviceClassName) {
		ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Matches the full class name exactly, so a short name never matches.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
			if (service.service.getClassName().equals(serviceClassName))
				return true;
		return false;
	}
}
