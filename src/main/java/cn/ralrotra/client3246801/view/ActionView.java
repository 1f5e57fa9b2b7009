/*
 * Action page view: the constructor shows a loading dialog and runs loadRunnable on a new thread,
 * which fetches the page and posts either show or showFailed back through handler. show builds
 * section rows, checkboxes, an optional comment box and thumbnails, in that order. The listener
 * classes reach the activity, the page, the dialog and the load runnable through the static
 * getters, and openAction decides how a section's first action opens.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionDialogClickListener;
import unnamed.ActionFirstItemClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionPageInfo;
import unnamed.ActionSection;
import unnamed.CharLimitTextWatcher;
import unnamed.CheckBoxLayout;
import unnamed.CommentInputLayout;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.ImageEntry;
import unnamed.OpenImageClickListener;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.OpenActionTask;
import unnamed.StatusInfo;

/**
 * An action page: rows that open the first action of their section, checkboxes, a comment box and
 * images that open the image viewer.
 */
public class ActionView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionPageInfo pageInfo;
	private LoadingDialog loadingDialog;
	private Handler handler = new Handler();
	private Runnable loadRunnable = new Runnable() {
		public void run() {
			try {
				final ActionPageInfo info = DebugLog.loadActionPage(activity, actionItem);
				handler.post(new Runnable() {
					public void run() {
						show(info);
					}
				});
			} catch (Exception e) {
				DebugLog.logError("ActionView", "no action page", e);
				// Any failure is logged and turned into a status carrying the generic
				// tip_alert_error text, so the user gets the same retry dialog as for a server
				// refusal.
				final StatusInfo failed = new StatusInfo();
				failed.message = activity.getString(R.string.tip_alert_error);
				handler.post(new Runnable() {
					public void run() {
						showFailed(failed);
					}
				});
			}
			loadingDialog.dismiss();
		}
	};

	public ActionView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.actionItem = item;
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		new Thread(loadRunnable).start();
	}

	private void show(ActionPageInfo info) {
		if (!info.status.success) {
			showFailed(info.status);
			return;
		}
		// pageInfo changes only on a successful page, so a failed retry keeps the previous one.
		pageInfo = info;
		// Clears the earlier rows so a retried load replaces the page instead of adding to it.
		removeAllViews();
		for (ActionSection section : info.sections) {
			ActionItemLayout row = new ActionItemLayout(this, activity);
			row.actionButton.setText(section.title);
			row.actionButton.setOnClickListener(new ActionFirstItemClickListener(this, section));
			addView(row);
		}
		for (String title : info.checkBoxes) {
			CheckBoxLayout box = new CheckBoxLayout(this, activity);
			box.checkBox.setText(title);
			addView(box);
		}
		if (info.comment) {
			CommentInputLayout comment = new CommentInputLayout(this, activity);
			comment.inputField.addTextChangedListener(new CharLimitTextWatcher(this, comment));
			addView(comment);
		}
		for (ImageEntry image : info.images) {
			ImageView view = new ImageView(activity);
			// Thumbnails are requested at 120 by 90 for the entry's sourceId.
			activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, image.sourceId, 120, 90), view,
					120, 90, image.sourceId, 0);
			view.setOnClickListener(new OpenImageClickListener(this, image));
			addView(view);
		}
	}

	/** Offers the actions of a failed load, Retry unless noReload, and Close. */
	private void showFailed(StatusInfo status) {
		// A load that ends after the screen started closing shows no dialog.
		if (activity.isFinishing())
			return;
		CharSequence[] rows = DialogHelper.actionRows(activity, status, R.string.retry, R.string.close);
		// The same rows array goes to the dialog and to its listener, so a tapped index maps back
		// to its row text.
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(rows, new ActionDialogClickListener(this, status, rows)).show();
	}

	/** Opens the action; a module page gets the page's parameter appended to its own. */
	public static void openAction(ActionView view, Activity activity, ActionItem item, String pageParam) {
		// Only module pages use pageParam; any other type opens through DialogHelper and the
		// parameter is dropped.
		if (item.actionType == ModulePage.ACTION_TYPE)
			new OpenActionTask(activity, item, pageParam, 0, null, null, null).execute();
		else
			DialogHelper.openAction(activity, item, null);
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionPageInfo getPageInfo(ActionView view) {
		return view.pageInfo;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	/**
	 * This is the same runnable the constructor ran, so running it again repeats the load.
	 */
	public static Runnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}
}
