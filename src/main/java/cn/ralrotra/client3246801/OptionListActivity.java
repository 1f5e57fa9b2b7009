/*
 * Options screen: onCreate reads whether it was opened from the user center, prepares a wait
 * dialog and fills the content area with an OptionListLayout. loadOptions turns the option_labels
 * string array into list rows and needs listView already assigned. Other code reaches the wait
 * dialog through getProgressDialog.
 */
package cn.ralrotra.client3246801;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options list: settings, account, log out, update check and the other options, one row each.
 */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	public boolean useAlternateIcons;
	public boolean fromUserInfo;
	public Handler handler = new Handler();
	private ProgressDialog progressDialog;

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	/** One row per option label; the row's action code is its place, from 1. */
	public static void loadOptions(OptionListActivity activity) {
		String[] labels = activity.getResources().getStringArray(R.array.option_labels);
		ArrayList items = new ArrayList();
		// Codes follow the array order, so the third label gets code 3; reordering the array
		// changes which code each label carries.
		for (int i = 0; i < labels.length; i++)
			items.add(new OptionItem(activity, labels[i], i + 1));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An absent extra counts as false.
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.option_wait));
		container.removeAllViews();
		container.addView(new OptionListLayout(this, this));
	}
}
