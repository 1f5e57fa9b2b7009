/*
 * The content reader. A WebView fills a column above a bar with back, forward, refresh and share
 * buttons, and a floating back toolbar and a menu button sit over it at the right and left edges.
 * The constructor registers the view as the activity's result callback, shows the progress dialog
 * and runs LoadContentTask on a new thread. Helper classes that receive this view read and write
 * its public state, such as webcontent, contentshowInfo, CurrentPage, Refresh and loading. The
 * historyback stack is shared with the WebView, and back and forward move entries between it and
 * historyforward.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import java.util.Stack;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActivityResultCallback;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentMenuController;
import unnamed.ContentShowInfo;
import unnamed.DialogHelper;
import unnamed.DownloadStartListener;
import unnamed.ContentChromeClient;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadContentTask;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenUrlMenuListener;
import unnamed.PageWebViewClient;
import unnamed.RefreshClickListener;
import unnamed.ReloadShowCallback;
import unnamed.ShowDialogTask;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener;

/**
 * The content reader: the pages of the action's content in a WebView, with the reader's options
 * menu, a history of the web pages opened from it, a navigation bar and a floating toolbar.
 */
public class ContentShowView extends FrameLayout implements ActivityResultCallback {
	public BaseActivity context;
	public ContentShowInfo contentshowInfo;
	public InnerWebView webView;
	public Menu mMenu;
	public String OrgURL = "";
	public String webUrl;
	/**
	 * The same stack instance is handed to InnerWebView, so both sides see one history. back
	 * treats the top entry as the page currently shown.
	 */
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	private Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	public int CurrentPage = 1;
	public Runnable loadContent = new LoadContentTask(this);
	public boolean loading;
	public int screenwidth;
	public int screenHeight;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences settings;
	public boolean NightMode;
	public ActionItem ai;
	public String url = "";
	public String NavID = "0";
	public String Refresh = "0";
	public LoadingDialog progressDialog;
	/**
	 * new Handler() binds to the looper of the thread that constructs the view.
	 */
	public Handler mHandler = new Handler();
	public AlertDialog dialog;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	/** The floating toolbar (a tap goes back) and the menu button that moves with it. */
	public View toolbar;
	public View menu;
	public Button shareButton;

	public ContentShowView(BaseActivity activity, ActionItem item) {
		super(activity);
		context = activity;
		ai = item;
		// This preference file holds the txtSize, NightMode, ShowImg and NoOptimize keys read by
		// getHtml and reloadMenu.
		settings = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = activity.screenWidth;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		// The cookie sync manager is created before the WebView is built.
		CookieSyncManager.createInstance(activity);
		webView = new InnerWebView(activity, mHandler, historyback);
		webView.setWebViewClient(new PageWebViewClient(webView));
		webView.setWebChromeClient(new ContentChromeClient(webView, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(webView));
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		// A height of 0 with weight 1 makes the WebView take all the height the button bar leaves.
		column.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		bar.addView(button(R.string.back, new BackClickListener(this)), new LinearLayout.LayoutParams(0, -2, 1));
		bar.addView(button(R.string.forward, new ForwardClickListener(this)), new LinearLayout.LayoutParams(0, -2, 1));
		bar.addView(button(R.string.refresh, new RefreshClickListener(this)), new LinearLayout.LayoutParams(0, -2, 1));
		shareButton = button(R.string.share, null);
		bar.addView(shareButton, new LinearLayout.LayoutParams(0, -2, 1));
		column.addView(bar);
		addView(column);
		toolbar = button(R.string.back, null);
		toolbar.setOnTouchListener(new ToolbarTouchListener(this));
		addView(toolbar, new FrameLayout.LayoutParams(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		menu = button(R.string.menu, new View.OnClickListener() {
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(context, menu);
				// A new popup is created and its menu rebuilt on every tap, so the entries follow
				// the current settings.
				new ContentMenuController(ContentShowView.this).bindMenu(popup.getMenu());
				popup.show();
			}
		});
		addView(menu, new FrameLayout.LayoutParams(-2, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL));
		activity.setActivityResultCallback(this);
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(loadContent).start();
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Builds the options menu; "open the original" only when the content has an original address. */
	public void reloadMenu(boolean hasOrgUrl) {
		// mMenu must already be set; it is cleared and rebuilt so each label shows the choice the
		// current setting would switch to.
		mMenu.clear();
		mMenu.add(0, 1, 0, R.string.text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// The label offers the opposite of the stored mode: with NightMode true the entry reads
		// day_mode.
		mMenu.add(0, 2, 0, settings.getBoolean("NightMode", false) ? R.string.day_mode : R.string.night_mode)
				.setOnMenuItemClickListener(new NightModeMenuListener(this));
		// ShowImg defaults to 1, meaning images are shown; 0 hides them, and then the entry offers
		// to show them.
		mMenu.add(0, 3, 0, settings.getInt("ShowImg", 1) == 0 ? R.string.show_images : R.string.hide_images)
				.setOnMenuItemClickListener(new ShowImageMenuListener(this));
		mMenu.add(0, 4, 0, settings.getInt("NoOptimize", 0) == 0 ? R.string.original_view : R.string.optimized_view)
				.setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		if (hasOrgUrl)
			mMenu.add(0, 5, 0, R.string.open_original).setOnMenuItemClickListener(new OpenUrlMenuListener(this));
		mMenu.add(0, 6, 0, R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** The content's HTML in the chosen text size, colours and with or without images. */
	public String getHtml() {
		int size = settings.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small gives 14 px and Medium gives 18 px. Any other stored value, for example
		// TextAppearance_Large, gives 22 px.
		int px = size == android.R.style.TextAppearance_Small ? 14
				: size == android.R.style.TextAppearance_Medium ? 18 : 22;
		String style = "body{font-size:" + px + "px}";
		// Night colours follow the NightMode field, not the stored preference that reloadMenu
		// reads.
		if (NightMode)
			style += "body{background:#1e1e1e;color:#b0b0b0}";
		if (settings.getInt("ShowImg", 1) == 0)
			style += "img{display:none}";
		// The title and the content are inserted as they are, without escaping.
		return "<html><head><title>" + contentshowInfo.title + "</title><style>" + style + "</style></head><body>"
				+ webcontent + "</body></html>";
	}

	/** Offers the actions of a failed load, a reload row unless noReload, and cancel. */
	public void showActions(Context context, ActionInfo info) {
		// The dialog is built here but shown through ShowDialogTask posted to mHandler, so this
		// may be called from the loader thread.
		loading = false;
		CharSequence[] rows = DialogHelper.actionRows(context, info, R.string.reload, R.string.cancel);
		mHandler.post(new ShowDialogTask(this, new AlertDialog.Builder(context).setTitle(info.message)
				.setItems(rows, new ActionItemClickListener(this, info, context))));
	}

	/** Goes back to the page before the one shown. */
	public void back() {
		// The current page moves to the forward stack and the entry beneath it is popped and
		// shown. With fewer than two entries, pop throws EmptyStackException.
		historyforward.push(historyback.pop());
		show(historyback.pop());
	}

	public void forward() {
		if (!historyforward.isEmpty())
			show(historyforward.pop());
	}

	/** Reloads the web page shown, or the content itself from the server. */
	public void refresh() {
		// A real web page on top of the history is reloaded in the WebView. For an empty history
		// or an about: entry, the content itself is fetched again from page 1 with Refresh set to
		// "1".
		if (!historyback.isEmpty() && !historyback.peek().url.startsWith("about:")) {
			webView.reload();
		} else {
			Refresh = "1";
			CurrentPage = 1;
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}

	private void show(HistoryEntry entry) {
		// about: entries stand for the reader's own content, which LoadDataTask renders again
		// synchronously instead of loading a URL.
		if (entry.url.startsWith("about:"))
			new LoadDataTask(this).run();
		else
			webView.loadUrl(entry.url);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 answers a pending file chooser. The chosen Uri is delivered, or null when
		// the user cancelled or no data came back, and the callback is then cleared so the next
		// chooser can set it.
		if (requestCode == 1 && webView.mUploadMessage != null) {
			webView.mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
			webView.mUploadMessage = null;
		} else if (requestCode == 60234) {
			new ReloadShowCallback(this).onReloadRequested();
		}
	}
}
