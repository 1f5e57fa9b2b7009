/*
 * A three-column grid that loads pages of items on a worker thread and applies each result on the
 * UI thread. loadRunnable fetches page pageIndex. On success it replaces the items when refresh is
 * set, or appends to them otherwise, then stores the page count and notifies contentCallback; on
 * failure it opens a retry dialog whose retry goes through reloadCallback. The scroll listener and
 * both callbacks receive this view and drive paging through the static accessors such as nextPage,
 * setRefresh and getLoadRunnable. loading is set when a load starts and cleared on the UI thread
 * once the result is handled, and reload does nothing while it is set.
 */
package cn.ralrotra.client3246801.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionItem;
import unnamed.BitmapUtils;
import unnamed.ContentCallback;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.GridLoadMoreListener;
import unnamed.GridRefreshListener;
import unnamed.GridUpdateListener;
import unnamed.ListItem;
import unnamed.ListPageResult;
import unnamed.LoadingDialog;
import unnamed.ReloadCallback;

/**
 * A paged grid of pictures with titles; its end loads the next page, a failed load offers a
 * reload from page 1.
 */
public class CListGridImgTxtView extends LinearLayout {
	public static final int ACTION_TYPE = 303;
	private final BaseActivity activity;
	private final ActionItem action;
	private final GridView gridView;
	private final GridAdapter gridAdapter = new GridAdapter();
	private final LoadingDialog loadingDialog;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ContentCallback contentCallback = new GridRefreshListener(this);
	private final ReloadCallback reloadCallback = new GridUpdateListener(this);
	private final List items = new ArrayList();
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * Written on the worker thread and on the UI thread, hence volatile.
	 */
	private volatile boolean loading;
	private boolean refresh = true;
	/**
	 * -1 means no scroll position is recorded; reload resets it to this value.
	 */
	private int lastScrollPosition = -1;

	/** Loads the current page; the UI thread adds it and rebinds the grid. */
	private final Runnable loadRunnable = new Runnable() {
		public void run() {
			loading = true;
			try {
				final ListPageResult result = DebugLog.loadListPage(activity, action.requestUrl, "", pageIndex, 0,
						action.actionParam);
				uiHandler.post(new Runnable() {
					public void run() {
						// Everything below runs on the UI thread, so items and pageCount are only
						// changed there.
						if (result.status.success) {
							// When refresh is true the page replaces the list; otherwise it is
							// appended, as for the next page of an endless scroll.
							if (refresh)
								items.clear();
							items.addAll(result.items);
							pageCount = result.pageInfo.pageCount;
							contentCallback.onRefreshRequested();
						} else
							offerReload(result.status.message);
						// loading is cleared only after the result has been applied, so a second
						// load cannot start while the items are still changing.
						loading = false;
						loadingDialog.dismiss();
					}
				});
			} catch (final Exception e) {
				uiHandler.post(new Runnable() {
					public void run() {
						offerReload(null);
						loading = false;
						loadingDialog.dismiss();
					}
				});
			}
		}
	};

	public CListGridImgTxtView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		loadingDialog = LoadingDialog.create(activity);
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setAdapter(gridAdapter);
		gridView.setOnScrollListener(new GridLoadMoreListener(this));
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The first load starts straight from the constructor, without the loading dialog that
		// reload shows.
		new Thread(loadRunnable).start();
	}

	private void offerReload(String message) {
		// A null or empty server message falls back to the tip_alert_error string.
		if (message == null || message.equals(""))
			message = activity.getString(R.string.tip_alert_error);
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						reloadCallback.onReloadRequested();
					}
				}).setNegativeButton(R.string.close, null).show();
	}

	/** Loads again from page 1. */
	public static void reload(CListGridImgTxtView v) {
		// A reload requested during a running load is dropped rather than queued.
		if (v.loading)
			return;
		// Page index, scroll position and refresh are all reset, so the next result replaces the
		// grid with page 1.
		v.pageIndex = 1;
		v.lastScrollPosition = -1;
		v.refresh = true;
		v.loadingDialog.show();
		new Thread(v.loadRunnable).start();
	}

	public static int getLastScrollPosition(CListGridImgTxtView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListGridImgTxtView v, int position) {
		v.lastScrollPosition = position;
	}

	public static int getPageIndex(CListGridImgTxtView v) {
		return v.pageIndex;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static void setRefresh(CListGridImgTxtView v, boolean refresh) {
		v.refresh = refresh;
	}

	public static void nextPage(CListGridImgTxtView v) {
		v.pageIndex++;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView v) {
		return v.loadRunnable;
	}

	public static GridAdapter getGridAdapter(CListGridImgTxtView v) {
		return v.gridAdapter;
	}

	public static List getItems(CListGridImgTxtView v) {
		return v.items;
	}


	/** The cells of the grid: picture over title; a tap opens the item's action. */
	public class GridAdapter extends BaseAdapter {
		private List shown = new ArrayList();

		public void setItems(List items) {
			// The list is copied, so later changes to the caller's list stay hidden until setItems
			// is called again.
			shown = new ArrayList(items);
			notifyDataSetChanged();
		}

		public int getCount() {
			return shown.size();
		}

		public Object getItem(int position) {
			return shown.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final ListItem item = (ListItem) shown.get(position);
			// A new cell is built for every position and convertView is never reused.
			LinearLayout cell = new LinearLayout(activity);
			cell.setOrientation(VERTICAL);
			// 90 dip is converted to pixels once and used both for the image view's size and for
			// the size of the image requested.
			int size = BitmapUtils.dip2px(activity, 90);
			ImageView image = new ImageView(activity);
			cell.addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, item.image, size, size), image,
					activity.defaultImage, size, size, null, 0);
			TextView title = new TextView(activity);
			title.setText(item.title);
			cell.addView(title);
			cell.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					DialogHelper.openAction(activity, item.action, null);
				}
			});
			return cell;
		}
	}
}
