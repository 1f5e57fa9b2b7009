/*
 * Stacks a WebView and a vertical module layout in one FrameLayout, and draws native modules into
 * the layout through ModuleRenderer. The constructor only builds the views. bind must then be
 * called before anything else, because it sets the activity, the progress dialog, the WebView's
 * clients and the result callback. bind runs ModuleContentLoader directly. reload shows the dialog
 * and runs ModuleDataLoader on a new thread, and onDataLoaded posts ModuleContentLoader back to
 * the handler. showActions clears loading and dismisses the dialog before offering the action
 * rows.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.ModuleContentLoader;
import unnamed.ModuleDataLoader;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePage;
import unnamed.ModuleReloadCallback;
import unnamed.ModuleRenderer;
import unnamed.ModuleWebViewClient;

/**
 * A module page of the server in its host screen: HTML in a WebView, or native modules drawn into
 * the module layout. A screen it opens for a result (60234) reloads it on return.
 */
public class ModulePageView extends FrameLayout implements ActivityResultCallback {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ModulePage pageData;
	private boolean loading;
	private boolean ownScreen;
	private LoadingDialog progressDialog;
	/**
	 * new Handler() binds to the looper of the thread that constructs the view, and onDataLoaded
	 * posts to it.
	 */
	private Handler handler = new Handler();
	private Runnable loadTask = new ModuleDataLoader(this);
	private WebView webView;
	private LinearLayout moduleLayout;
	private ModuleRenderer renderer;

	public ModulePageView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView);
		moduleLayout = new LinearLayout(context);
		moduleLayout.setOrientation(LinearLayout.VERTICAL);
		addView(moduleLayout);
		renderer = new ModuleRenderer(moduleLayout);
	}

	/** Shows the loaded page of the action in the host screen. */
	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.actionItem = item;
		this.pageData = page;
		// The page counts as having a screen of its own when the host intent carries a
		// "ModulePage" extra; refresh uses this to decide whether to set the title.
		ownScreen = activity.getIntent().hasExtra("ModulePage");
		progressDialog = LoadingDialog.create(activity);
		CookieSyncManager.createInstance(activity);
		// Network images are blocked in the WebView from the start.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		activity.setActivityResultCallback(this);
		loading = true;
		// The content loader runs on the calling thread here, not on a worker.
		new ModuleContentLoader(this).run();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 60234 triggers a reload whatever the result code; any other code is
		// ignored.
		if (requestCode == 60234)
			new ModuleReloadCallback(this).onReloadRequested();
	}

	/** Offers the actions of a failed load, then a reload row unless noReload, then cancel. */
	public void showActions(Activity activity, ActionInfo info) {
		loading = false;
		progressDialog.dismiss();
		// loading is cleared and the dialog is dismissed even when the activity is finishing; only
		// the action dialog is skipped then.
		if (activity.isFinishing())
			return;
		CharSequence[] rows = DialogHelper.actionRows(activity, info, R.string.reload, R.string.cancel);
		new AlertDialog.Builder(activity).setTitle(info.message)
				.setItems(rows, new ModuleItemClickListener(this, info, activity)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static String getRequestUrl(ModulePageView view) {
		return view.actionItem.requestUrl;
	}

	public static String getActionParam(ModulePageView view) {
		return view.actionItem.actionParam;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	/** The loader thread has the page: show it on the UI thread. */
	public static void onDataLoaded(ModulePageView view) {
		// Called from the loader thread, so the content is shown through the handler rather than
		// directly.
		view.handler.post(new ModuleContentLoader(view));
	}

	public static View getModuleLayout(ModulePageView view) {
		return view.moduleLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModuleRenderer getModuleRenderer(ModulePageView view) {
		return view.renderer;
	}

	/** A page in a screen of its own gives the screen its title. */
	public static void refresh(ModulePageView view) {
		// The title is set only for a page in its own screen with a non-empty title;
		// pageData.title must not be null.
		if (view.ownScreen && !view.pageData.title.equals(""))
			view.activity.titleText.setText(view.pageData.title);
	}

	public static void reload(ModulePageView view) {
		// Unlike the first load in bind, a reload shows the progress dialog and fetches on a new
		// thread.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}
}
