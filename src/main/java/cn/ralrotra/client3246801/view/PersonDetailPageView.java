/*
 * Loads a person's detail on a background thread and shows the result in a full-size WebView. The
 * constructor starts the first load at once: reload shows the loading dialog and runs loadTask on
 * a new thread. On success, displayDetail moves to the main thread to open the home page and fire
 * refreshCallback. On failure, showActions closes the dialog and lists the status's actions, and
 * its retry row calls reloadCallback. The static get and set methods read and write the given
 * view's private fields, and loading is the flag those threads share.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ContentCallback;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.PersonDetail;
import unnamed.PersonDetailLoader;
import unnamed.PersonRefreshCallback;
import unnamed.PersonReloadCallback;
import unnamed.ReloadCallback;

/**
 * A person's page: the detail is loaded from the server and its home page shown. A failed status
 * offers its actions and a retry.
 */
public class PersonDetailPageView extends LinearLayout {
	public static final int ACTION_TYPE = 304;
	private final BaseActivity activity;
	private final ActionItem person;
	private final WebView webView;
	private final LoadingDialog progressDialog;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
	 * posts it.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final Runnable loadTask = new PersonDetailLoader(this);
	private final ContentCallback refreshCallback = new PersonRefreshCallback(this);
	private final ReloadCallback reloadCallback = new PersonReloadCallback(this);
	/**
	 * Volatile because it is written from more than one thread, and a write must be seen by
	 * readers on another; showActions clears it once a load has failed.
	 */
	private volatile boolean loading;
	private PersonDetail detailResult;

	public PersonDetailPageView(BaseActivity activity, ActionItem person) {
		super(activity);
		this.activity = activity;
		this.person = person;
		webView = new WebView(activity);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		// Runs last, after the WebView and the dialog exist, because reload shows the dialog
		// straight away.
		reload(this, activity);
	}

	/** Offers the actions of a failed load, then a retry (unless the status forbids it) and cancel. */
	public void showActions(final BaseActivity activity, final ActionInfo info) {
		loading = false;
		progressDialog.dismiss();
		// Rows below count are the status's own actions, and row count is the retry unless
		// noReload is set; e.g. with two actions, rows 0 and 1 open them and row 2 retries. Any
		// other row only closes the dialog.
		final int count = info.actions.size();
		CharSequence[] entries = DialogHelper.actionRows(activity, info, R.string.retry, R.string.close);
		new AlertDialog.Builder(activity).setTitle(info.message)
				.setItems(entries, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which < count)
							DialogHelper.openAction(activity, info.actions.get(which), null);
						else if (which == count && !info.noReload)
							reloadCallback.onReloadRequested();
					}
				}).show();
	}

	/** Called on the loader's thread: shows the home page on the UI thread. */
	public static void displayDetail(final PersonDetailPageView v, BaseActivity activity, final String homeUrl) {
		v.uiHandler.post(new Runnable() {
			public void run() {
				// The URL is loaded before refreshCallback fires, and both run on the UI thread,
				// since a WebView must be driven from the thread that created it.
				v.webView.loadUrl(homeUrl);
				v.refreshCallback.onRefreshRequested();
			}
		});
	}

	public static void reload(PersonDetailPageView v, Activity activity) {
		v.progressDialog.show();
		// Each call starts a fresh thread running the same loadTask instance. The dialog shown
		// above stays up until it is dismissed, as showActions does.
		new Thread(v.loadTask).start();
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getPerson(PersonDetailPageView v) {
		return v.person;
	}

	public static PersonDetail getDetailResult(PersonDetailPageView v) {
		return v.detailResult;
	}

	public static void setDetailResult(PersonDetailPageView v, PersonDetail detailResult) {
		v.detailResult = detailResult;
	}

	public static Handler getUiHandler(PersonDetailPageView v) {
		return v.uiHandler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView v) {
		return v.loadTask;
	}

}
