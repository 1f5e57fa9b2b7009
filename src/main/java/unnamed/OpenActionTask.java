/*
 * Loads a module page for an action item off the UI thread and then opens it. The constructor
 * shows a loading dialog at once, so the task must be built on the UI thread, and onPostExecute
 * dismisses the dialog after whichever branch it takes. A successful page either starts
 * BaseActivity with the page and item in the intent or, for a negative open mode, is bound into a
 * ModulePageView added to the given container; a failed status or a null page shows an alert.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.LayoutRelative;
import cn.ralrotra.client3246801.view.ModulePageView;

/**
 * AsyncTask to open certain item
 */
public final class OpenActionTask extends AsyncTask {
	
	private Context context;
	private ModulePage modulePage;
	private ActionItem actionItem;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String suffix;
	private LoadingDialog dialog;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadModulePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		final ModulePage modulePage = (ModulePage) result;
		if (modulePage != null) {
			if (this.modulePage.actionInfo.success) {
				// a non-negative mode opens a new activity, otherwise the page is embedded
				if (this.openMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", this.modulePage);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the new activity is left out of the back stack once the
					// user leaves it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 0 starts the activity plainly; mode 1 starts it for a result with
					// request code 60234, which is the code the calling activity's result handler
					// receives.
					if (openMode == 0)
						context.startActivity(intent);
					else if (openMode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				} else {
					final ModulePageView view = new ModulePageView(context);
					view.setLayoutParams(layoutParams);
					// The embedded path casts the context to BaseActivity, so it needs that
					// activity as its context.
					view.bind((BaseActivity) context, actionItem, this.modulePage);
					container.addView(view);
				}
			} else {
				DialogHelper.showAlert((Activity) context, this.modulePage.actionInfo.message, this.modulePage.actionInfo);
			}
		} else {
			DialogHelper.showAlert((Activity) context, context.getString(R.string.tip_alert_error), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

	public OpenActionTask(Context context, ActionItem actionItem, String suffix, int openMode,
			InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.suffix = suffix;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private ModulePage loadModulePage() {
		try {
			// The suffix is appended directly to the action parameter; any failure is printed and
			// leaves the page null, which onPostExecute turns into the generic error alert.
			modulePage = DebugLog.loadModulePage(this.context, this.actionItem.requestUrl, this.actionItem.actionParam
							+ this.suffix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return modulePage;
	}
}
