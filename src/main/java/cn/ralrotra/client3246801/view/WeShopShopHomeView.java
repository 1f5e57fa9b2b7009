/*
 * Lists a shop's items two to a row, with paging, category filtering and a search box. Every load
 * goes through searchItems, which bumps the page counter, shows the progress dialog and runs a
 * SearchItemsTask on a new thread. That task works with the page, keyword, row and adapter state
 * through the static accessors. refreshView starts over at page 1 for the current category. The
 * all-items entry of the filter bar resets the category and posts a ViewRefreshTask. Scrolling to
 * the end asks for the next page of the current query.
 */
package cn.ralrotra.client3246801.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.PagingListView;
import unnamed.ActionItem;
import unnamed.DismissDialogListener;
import unnamed.LayoutParamsSetter;
import unnamed.LoadingDialog;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFocusTouchListener;
import unnamed.SearchItemsTask;
import unnamed.SearchTouchEventHandler;
import unnamed.SearchTouchListener;
import unnamed.ShopHomeItemAdapter;
import unnamed.ShowKeyboardTask;
import unnamed.ViewRefreshTask;

/**
 * A shop's home: its items page by page, a search box that widens when touched, and a category
 * bar.
 */
public class WeShopShopHomeView extends RelativeLayout {
	public static final int ACTION_TYPE = 220;
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Set to 0 by the all-items entry; the first load also asks for category 0.
	 */
	private long categoryId;
	/**
	 * Incremented before each request, so it holds the page being loaded; 0 before the first load.
	 */
	private int currentPage;
	private int pageCount;
	private String keywords = "";
	/** The keywords of the search whose pages are shown. */
	private String query = "";
	/**
	 * When set, the next searchItems call clears the loaded items; here only refreshView and
	 * setNewSearch set it.
	 */
	private boolean newSearch;
	private boolean reloadAll;
	private boolean searchExpanded;
	private EditText searchBox;
	private FilterBar filterBar;
	private ArrayList<ActionItem> itemList = new ArrayList<ActionItem>();
	/**
	 * The items paired by buildRows for the adapter, replaced as a whole through setRows.
	 */
	private ArrayList<ActionItem[]> rows = new ArrayList<ActionItem[]>();
	private ShopHomeItemAdapter itemAdapter;
	private PagingListView itemListView;
	private Dialog progressDialog;
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	/** The category drop-down: its entries show once it is opened. */
	public static final class FilterBar extends LinearLayout {
		private LinearLayout options;

		FilterBar(Context ctx, final WeShopShopHomeView view) {
			super(ctx);
			setOrientation(VERTICAL);
			TextView title = new TextView(ctx);
			title.setText(R.string.weshop_shop_categories);
			addView(title);
			options = new LinearLayout(ctx);
			// Hidden until the title is tapped; each tap on the title toggles it.
			options.setVisibility(GONE);
			TextView all = new TextView(ctx);
			all.setText(R.string.weshop_shop_all_items);
			all.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The category is reset before the refresh is posted, so ViewRefreshTask runs
					// with category 0.
					view.categoryId = 0;
					collapse();
					view.uiHandler.post(new ViewRefreshTask(view));
				}
			});
			options.addView(all);
			addView(options);
			title.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					options.setVisibility(options.getVisibility() == VISIBLE ? GONE : VISIBLE);
				}
			});
		}

		public void collapse() {
			options.setVisibility(GONE);
		}
	}

	public WeShopShopHomeView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		progressDialog = LoadingDialog.create(activity);
		RelativeLayout header = new RelativeLayout(activity);
		header.setId(View.generateViewId());
		filterBar = new FilterBar(activity, this);
		header.addView(filterBar);
		searchBox = new EditText(activity);
		searchBox.setHint(R.string.weshop_shop_search);
		searchBox.setSingleLine(true);
		searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// Not focusable yet, so the first tap reaches the click listener and widens the box
		// instead of only focusing it.
		searchBox.setFocusable(false);
		RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		boxParams.addRule(ALIGN_PARENT_RIGHT);
		header.addView(searchBox, boxParams);
		header.setOnTouchListener(new SearchFocusTouchListener(this));
		searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchBox.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				expandSearch();
			}
		});
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		itemListView = new PagingListView(activity);
		itemListView.setOnTouchListener(new SearchTouchListener(this));
		itemListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView list, int state) {
			}

			public void onScroll(AbsListView list, int first, int visible, int total) {
				// Loads the next page when the last row is visible, the list is not on its last
				// page and the progress dialog is not showing, the dialog marking a load in
				// progress. For example, 20 rows with the first visible at 14 and 6 visible gives
				// 20 >= 20, so a page is requested; an empty list never triggers.
				if (total > 0 && first + visible >= total && !itemListView.isLastPage && !progressDialog.isShowing())
					searchItems(categoryId, "", query);
			}
		});
		LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The list sits below the header, which is why the header was given a generated id.
		listParams.addRule(BELOW, header.getId());
		addView(itemListView, listParams);
		activity.container.setOndispatchTouchEvent(new SearchTouchEventHandler(this));
		// currentPage is 0 here, so this first load asks for page 1 of category 0 with no
		// keywords.
		searchItems(0, "", "");
	}

	/** Widens the search box over the bar and shows the keyboard. */
	private void expandSearch() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchBox.getLayoutParams();
		params.width = LayoutParams.MATCH_PARENT;
		// The wider params are applied through the handler rather than set on the box directly.
		uiHandler.post(new LayoutParamsSetter(this, params));
		searchBox.setFocusable(true);
		searchBox.setFocusableInTouchMode(true);
		searchBox.requestFocus();
		searchExpanded = true;
		// The keyboard is requested 200 ms later on a Timer thread, after the focus request has
		// been made.
		new Timer().schedule(new ShowKeyboardTask(this), 200);
	}

	/** Loads the next page of the items found; a new search starts again at page 1. */
	public void searchItems(long cid, String tag, String keywords) {
		// On a new search the old items are dropped first, and reloadAll is cleared with them.
		if (newSearch) {
			itemList.clear();
			reloadAll = false;
		}
		// Remembered so the scroll listener asks for further pages of the same keywords.
		query = keywords;
		currentPage++;
		progressDialog.show();
		new Thread(new SearchItemsTask(this, cid, tag, keywords)).start();
	}

	/** Lays the items out two a row. */
	public static ArrayList<ActionItem[]> buildRows(WeShopShopHomeView v, List<ActionItem> items) {
		// Pairs neighbouring items, and an odd last item gets a row of its own: 5 items give
		// [0,1], [2,3], [4], and an empty list gives no rows.
		ArrayList<ActionItem[]> rows = new ArrayList<ActionItem[]>();
		for (int i = 0; i < items.size(); i += 2)
			rows.add(i + 1 < items.size() ? new ActionItem[] { items.get(i), items.get(i + 1) }
					: new ActionItem[] { items.get(i) });
		return rows;
	}

	public static void showError(WeShopShopHomeView v, BaseActivity activity, String message) {
		// The OK button is handled by DismissDialogListener, which is given this view.
		new AlertDialog.Builder(activity).setTitle(R.string.confirm_title).setMessage(message)
				.setPositiveButton(R.string.confirm_button_ok, new DismissDialogListener(v)).show();
	}

	/** Shows the items of the category anew from page 1. */
	public static void refreshView(WeShopShopHomeView v) {
		// Page 0 plus the increment in searchItems makes the reload ask for page 1, and newSearch
		// makes it drop the items already shown. The empty keywords limit the refresh to the
		// category alone.
		v.newSearch = true;
		v.currentPage = 0;
		v.searchItems(v.categoryId, "", "");
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopShopHomeView v) {
		return v.actionItem;
	}

	public static long getCategoryId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static int getCurrentPage(WeShopShopHomeView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView v, int count) {
		v.pageCount = count;
	}

	public static String getKeywords(WeShopShopHomeView v) {
		return v.keywords;
	}

	public static void setKeywords(WeShopShopHomeView v, String keywords) {
		v.keywords = keywords;
	}

	public static boolean isNewSearch(WeShopShopHomeView v) {
		return v.newSearch;
	}

	public static void setNewSearch(WeShopShopHomeView v, boolean newSearch) {
		v.newSearch = newSearch;
	}

	public static boolean isReloadAll(WeShopShopHomeView v) {
		return v.reloadAll;
	}

	public static void setReloadAll(WeShopShopHomeView v, boolean reloadAll) {
		v.reloadAll = reloadAll;
	}

	public static void setSearchExpanded(WeShopShopHomeView v, boolean expanded) {
		v.searchExpanded = expanded;
	}

	public static EditText getSearchBox(WeShopShopHomeView v) {
		return v.searchBox;
	}

	public static FilterBar getFilterBar(WeShopShopHomeView v) {
		return v.filterBar;
	}

	public static ArrayList<ActionItem> getItemList(WeShopShopHomeView v) {
		return v.itemList;
	}

	public static ArrayList<ActionItem[]> getRows(WeShopShopHomeView v) {
		return v.rows;
	}

	public static void setRows(WeShopShopHomeView v, ArrayList<ActionItem[]> rows) {
		v.rows = rows;
	}

	public static ShopHomeItemAdapter getItemAdapter(WeShopShopHomeView v) {
		return v.itemAdapter;
	}

	public static void setItemAdapter(WeShopShopHomeView v, ShopHomeItemAdapter adapter) {
		v.itemAdapter = adapter;
	}

	public static PagingListView getItemListView(WeShopShopHomeView v) {
		return v.itemListView;
	}

	public static Dialog getProgressDialog(WeShopShopHomeView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(WeShopShopHomeView v) {
		return v.uiHandler;
	}
}
