/*
 * A pull-to-refresh list whose paging state lives in fields that task classes reach through the
 * static accessors. The constructor calls reloadData, which calls completeRefresh on the list and
 * runs ListViewLoadTask on a new thread. bindRows then posts AdapterRefreshTask to the main
 * handler. A pull resets to page 1 and posts ListViewReloadTask, and reaching the end increments
 * the page and posts ListViewNextPageTask. Items, result, adapter and page count are filled in by
 * those tasks through the setters.
 */
package cn.ralrotra.client3246801.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.component.PullListView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.AdapterRefreshTask;
import unnamed.ListItemAdapter;
import unnamed.ListViewLoadTask;
import unnamed.ListViewReloadTask;
import unnamed.ListViewNextPageTask;
import unnamed.MListResult;

/**
 * A paged list of rows with thumbnail, title and summary; a pull reloads it, its end loads the next
 * page.
 */
public class MListView extends LinearLayout implements PullListView.Listener {
	public static final int ACTION_TYPE = 301;
	private final BaseActivity activity;
	private final ActionItem request;
	private final PullListView listView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final AdapterConfig adapterConfig = new AdapterConfig(null);
	/**
	 * Pages are numbered from 1, and onPull resets the index to that value.
	 */
	private int pageIndex = 1;
	private int pageCount;
	private List items = new ArrayList();
	private MListResult result;
	private ListItemAdapter adapter;

	public MListView(BaseActivity activity, ActionItem request) {
		super(activity);
		this.activity = activity;
		this.request = request;
		listView = new PullListView(activity, this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		reloadData(this);
	}

	/**
	 * Only the index is reset here; the actual reload is done by the posted task on the main
	 * thread.
	 */
	public void onPull() {
		pageIndex = 1;
		handler.post(new ListViewReloadTask(this));
	}

	/**
	 * The index is incremented before the task is posted, so the task sees the page to fetch.
	 */
	public void onMore() {
		pageIndex++;
		handler.post(new ListViewNextPageTask(this));
	}

	/** Loads the current page on a worker thread. */
	public static void reloadData(MListView v) {
		// completeRefresh is called on the list before every load starts.
		v.listView.completeRefresh();
		new Thread(new ListViewLoadTask(v)).start();
	}

	/** Called on the worker thread after a page with rows: binds them on the UI thread. */
	public static void bindRows(MListView v) {
		// Posting through the main-looper handler keeps adapter changes off the worker thread.
		v.handler.post(new AdapterRefreshTask(v));
	}

	public static int getPageIndex(MListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(MListView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(MListView v) {
		return v.pageCount;
	}

	public static void setPageCount(MListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static List getItems(MListView v) {
		return v.items;
	}

	public static void setItems(MListView v, List items) {
		v.items = items;
	}

	public static MListResult getResult(MListView v) {
		return v.result;
	}

	public static void setResult(MListView v, MListResult result) {
		v.result = result;
	}

	public static ListItemAdapter getAdapter(MListView v) {
		return v.adapter;
	}

	public static void setAdapter(MListView v, ListItemAdapter adapter) {
		v.adapter = adapter;
	}

	public static BaseActivity getContext(MListView v) {
		return v.activity;
	}

	public static AdapterConfig getAdapterConfig(MListView v) {
		return v.adapterConfig;
	}

	public static PullListView getListView(MListView v) {
		return v.listView;
	}

	public static ActionItem getRequest(MListView v) {
		return v.request;
	}

	public static Handler getHandler(MListView v) {
		return v.handler;
	}
}
