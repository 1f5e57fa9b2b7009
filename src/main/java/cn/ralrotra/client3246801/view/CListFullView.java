/*
 * Paged list screen: the constructor adds a PullListView above a hidden "loading more" footer and
 * starts loadRunnable on a worker thread. postResult expects listResult to be set already; it
 * copies the page count and posts a FullViewDataUpdater to the main thread, which fills items or
 * records. A pull or a tap on a row goes to its callback, and reload empties both lists and starts
 * again from page 1, doing nothing while loading is true.
 */
package cn.ralrotra.client3246801.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.PullListView;
import unnamed.ActionItem;
import unnamed.ContentCallback;
import unnamed.FullViewDataUpdater;
import unnamed.FullViewLoadRunnable;
import unnamed.FullViewRefreshListener;
import unnamed.FullViewReloadListener;
import unnamed.FullViewUpdateListener;
import unnamed.ImageLoader;
import unnamed.ListFullScrollListener;
import unnamed.ListPageResult;
import unnamed.ReloadCallback;
import unnamed.StatusInfo;

/**
 * A paged list of items (else records) with a "loading more" footer; a pull reloads it from page 1,
 * and so does a tap on its error row.
 */
public class CListFullView extends LinearLayout implements PullListView.Listener, AdapterView.OnItemClickListener {
	public static final int ACTION_TYPE = 302;
	private final BaseActivity activity;
	private final ImageLoader imageLoader;
	private final String requestUrl;
	private final String listParam;
	private final PullListView listView;
	private final TextView footerView;
	/**
	 * Bound to the main looper, so results posted from the load thread reach the views on the UI
	 * thread whatever thread builds this view.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final Runnable loadRunnable = new FullViewLoadRunnable(this);
	private final ReloadCallback pullCallback = new FullViewReloadListener(this);
	private final ReloadCallback retryCallback = new FullViewUpdateListener(this);
	private final ContentCallback refreshCallback = new FullViewRefreshListener(this);
	/**
	 * items and records are kept apart, and reload empties both together.
	 */
	private final List items = new ArrayList();
	private final List records = new ArrayList();
	private ListPageResult listResult;
	/**
	 * Pages count from 1; nextPage advances the index and reload resets it.
	 */
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * Volatile because the load thread and the UI thread both read and write it, so each sees the
	 * other's last write.
	 */
	private volatile boolean loading;
	private boolean clearPending;
	private boolean refresh = true;
	/**
	 * -1 means no scroll position is recorded yet; reload sets it back to -1.
	 */
	private int lastScrollPosition = -1;

	public CListFullView(BaseActivity activity, ActionItem action) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.imageLoader = activity.imageLoader;
		this.requestUrl = action.requestUrl;
		this.listParam = action.actionParam;
		listView = new PullListView(activity, this);
		listView.setOnListScrollListener(new ListFullScrollListener(this));
		listView.setOnItemClickListener(this);
		// Height 0 with weight 1 lets the list take all the space left above the footer.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = new TextView(activity);
		footerView.setText(R.string.loading_more);
		footerView.setVisibility(View.GONE);
		addView(footerView);
		// The first page loads as soon as the view exists, with refresh already true.
		new Thread(loadRunnable).start();
	}

	public void onPull() {
		pullCallback.onReloadRequested();
	}

	public void onMore() {
	}

	/** Only the error row has no click of its own: a tap on it reloads. */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		retryCallback.onReloadRequested();
	}

	/** Ends the load that failed with that status; its message shows as the list's one row. */
	public void showError(StatusInfo status) {
		footerView.setVisibility(View.GONE);
		refreshCallback.onRefreshRequested();
		// Clearing loading last lets a later pull or retry start a new load; reload ignores
		// requests while it is true.
		loading = false;
	}

	/** Loads again from page 1. */
	public static void reload(CListFullView v) {
		// A request made during a running load is dropped, not queued.
		if (v.loading)
			return;
		v.clearPending = true;
		v.items.clear();
		v.records.clear();
		// The adapter is told at once so the emptied list shows before the new page arrives; an
		// adapter that is not a BaseAdapter is not told.
		if (v.listView.getAdapter() instanceof BaseAdapter)
			((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
		v.pageIndex = 1;
		v.lastScrollPosition = -1;
		v.refresh = true;
		new Thread(v.loadRunnable).start();
	}

	/** Called on the worker thread after a page came: it goes into the list on the UI thread. */
	public static void postResult(CListFullView v) {
		// Needs listResult set first; the count is copied here on the worker thread, before the UI
		// update is posted.
		v.pageCount = v.listResult.pageInfo.pageCount;
		v.uiHandler.post(new FullViewDataUpdater(v));
	}

	public static void completeRefresh(CListFullView v) {
		v.listView.completeRefresh();
	}

	public static View getFooterView(CListFullView v) {
		return v.footerView;
	}

	public static boolean isClearPending(CListFullView v) {
		return v.clearPending;
	}

	public static void setClearPending(CListFullView v, boolean clearPending) {
		v.clearPending = clearPending;
	}

	public static List getItems(CListFullView v) {
		return v.items;
	}

	public static List getRecords(CListFullView v) {
		return v.records;
	}

	public static int getPageCount(CListFullView v) {
		return v.pageCount;
	}

	public static int getPageIndex(CListFullView v) {
		return v.pageIndex;
	}

	public static void nextPage(CListFullView v) {
		v.pageIndex++;
	}

	public static PullListView getListView(CListFullView v) {
		return v.listView;
	}

	public static ListPageResult getListResult(CListFullView v) {
		return v.listResult;
	}

	public static void setListResult(CListFullView v, ListPageResult listResult) {
		v.listResult = listResult;
	}

	public static BaseActivity getActivity(CListFullView v) {
		return v.activity;
	}

	public static ImageLoader getImageLoader(CListFullView v) {
		return v.imageLoader;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean loading) {
		v.loading = loading;
	}

	public static String getRequestUrl(CListFullView v) {
		return v.requestUrl;
	}

	public static String getListParam(CListFullView v) {
		return v.listParam;
	}

	public static Handler getUiHandler(CListFullView v) {
		return v.uiHandler;
	}

	public static int getLastScrollPosition(CListFullView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListFullView v, int position) {
		v.lastScrollPosition = position;
	}

	public static void setRefresh(CListFullView v, boolean refresh) {
		v.refresh = refresh;
	}

	public static Runnable getLoadRunnable(CListFullView v) {
		return v.loadRunnable;
	}
}
