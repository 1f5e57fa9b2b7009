/*
 * Lists the shops near the user for a chosen district and keyword, page by page. bind must run on
 * the UI thread before anything else: it builds the district bar, the search box and the list,
 * hands listeners this view, and applies the first result at once. Later pages are fetched by
 * loadTask and applied through postShopsUpdate, which hops to the main thread.
 * AroundShopsUpdateRunnable reaches shopResult and the paging fields through the static accessors.
 * keyword, selectedCategory, currentPage, pageCount and loading are the state shared by the
 * listeners, the load task and the update step.
 */
package cn.ralrotra.client3246801.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.AroundCategory;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryItemClickListener;
import unnamed.AroundListScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorActionListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShop;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopResult;
import unnamed.AroundShopsLoadTask;
import unnamed.AroundShopsUpdateRunnable;
import unnamed.DismissDialogClickListener;

import java.util.ArrayList;

/**
 * The shops around me: a district chooser, a search box and the list of shops, page by page.
 */
public class WeShopAroundView extends LinearLayout {
	/**
	 * Static, so all instances share a single popup. Each bind replaces it, and getCategoryPopup
	 * returns the one made by the latest bind.
	 */
	private static PopupWindow categoryPopup;
	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Raw list; bind swaps in the districts in use and hands them to the popup adapter. Items from
	 * the action's districts are cast to AroundCategory.
	 */
	private ArrayList categories = new ArrayList();
	private AroundCategory selectedCategory;
	private final ArrayList shops = new ArrayList();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final AroundShopsLoadTask loadTask = new AroundShopsLoadTask(this);
	/**
	 * The AdapterConfig wrapper, not the inner listener, is what the list registers as its scroll
	 * listener.
	 */
	private final AdapterConfig scrollListener = new AdapterConfig(new AroundListScrollListener(this));
	private AroundShopResult shopResult;
	private AroundShopAdapter shopAdapter;
	/**
	 * Starts as the empty string rather than null.
	 */
	private String keyword = "";
	/**
	 * One-based; nextPage moves it forward.
	 */
	private int currentPage = 1;
	private int pageCount;
	/**
	 * Volatile, so a write made on one thread is seen by readers on another.
	 */
	private volatile boolean loading;
	private boolean refresh;
	/**
	 * Stays -1 until a first visible position is recorded.
	 */
	private int lastFirstVisibleItem = -1;
	private TextView categoryText;
	private EditText searchInput;
	private ImageView searchIcon;
	private ListView listView;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the first page and wires the search box, the district chooser and the list. */
	public void bind(BaseActivity activity, ArrayList districts, ActionItem actionItem, AroundShopResult shopList) {
		this.activity = activity;
		this.actionItem = actionItem;
		// the districts of the action, else those of the answer; the first page is of the first given one
		this.categories = districts.isEmpty() ? shopList.districts : districts;
		// selectedCategory is set only from the action's own list; when that list is empty it
		// stays null, and the label below shows the all-districts string.
		if (!districts.isEmpty())
			selectedCategory = (AroundCategory) districts.get(0);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		LinearLayout bar = new LinearLayout(activity);
		categoryText = new TextView(activity);
		categoryText.setText(selectedCategory != null ? selectedCategory.name
				: activity.getString(R.string.around_all_districts));
		categoryText.setPadding(16, 16, 16, 16);
		bar.addView(categoryText);
		searchIcon = new ImageView(activity);
		searchIcon.setImageResource(R.drawable.ic_search);
		bar.addView(searchIcon, new LayoutParams(48, 48));
		searchInput = new EditText(activity);
		searchInput.setSingleLine(true);
		searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setHint(R.string.around_search_hint);
		searchInput.setCursorVisible(false);
		bar.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(bar);
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		ListView popupList = new ListView(activity);
		popupList.setBackgroundColor(Color.WHITE);
		popupList.setAdapter(new AroundCategoryAdapter(this, activity, categories));
		popupList.setOnItemClickListener(new AroundCategoryItemClickListener(this));
		// The popup is focusable and sized to its list. It drops down under the district label
		// when that label is tapped.
		categoryPopup = new PopupWindow(popupList, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		categoryText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				categoryPopup.showAsDropDown(v);
			}
		});
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(new AroundShopItemClickListener(this));
		searchInput.setOnClickListener(new AroundSearchClickListener(this));
		searchInput.setOnEditorActionListener(new AroundSearchEditorActionListener(this));
		searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
		// Must be set before the update below runs, since that runnable reads it.
		shopResult = shopList;
		// Called directly rather than posted, so the first page is applied during bind, on the
		// caller's thread.
		new AroundShopsUpdateRunnable(this).run();
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopAroundView v) {
		return v.actionItem;
	}

	public static ArrayList getCategories(WeShopAroundView v) {
		return v.categories;
	}

	public static PopupWindow getCategoryPopup() {
		return categoryPopup;
	}

	public static AroundCategory getSelectedCategory(WeShopAroundView v) {
		return v.selectedCategory;
	}

	public static void setSelectedCategory(WeShopAroundView v, AroundCategory category) {
		v.selectedCategory = category;
	}

	public static TextView getCategoryText(WeShopAroundView v) {
		return v.categoryText;
	}

	public static ArrayList getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static Runnable getLoadTask(WeShopAroundView v) {
		return v.loadTask;
	}

	public static int getCurrentPage(WeShopAroundView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopAroundView v, int page) {
		v.currentPage = page;
	}

	public static int nextPage(WeShopAroundView v) {
		// Increments first and returns the new page; e.g. a current page of 1 becomes 2, and 2 is
		// returned.
		return ++v.currentPage;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int count) {
		v.pageCount = count;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static void setRefresh(WeShopAroundView v, boolean refresh) {
		v.refresh = refresh;
	}

	public static int getLastFirstVisibleItem(WeShopAroundView v) {
		return v.lastFirstVisibleItem;
	}

	public static void setLastFirstVisibleItem(WeShopAroundView v, int position) {
		v.lastFirstVisibleItem = position;
	}

	public static AdapterConfig getScrollListener(WeShopAroundView v) {
		return v.scrollListener;
	}

	public static EditText getSearchInput(WeShopAroundView v) {
		return v.searchInput;
	}

	public static View getSearchIcon(WeShopAroundView v) {
		return v.searchIcon;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static AroundShopResult getShopResult(WeShopAroundView v) {
		return v.shopResult;
	}

	public static void setShopResult(WeShopAroundView v, AroundShopResult result) {
		v.shopResult = result;
	}

	/** Applies the latest result on the UI thread. */
	public static void postShopsUpdate(WeShopAroundView v) {
		// For use off the UI thread: the runnable is posted to the main looper, rather than run in
		// place as bind does.
		v.handler.post(new AroundShopsUpdateRunnable(v));
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static ListView getListView(WeShopAroundView v) {
		return v.listView;
	}

	public static void showMessage(WeShopAroundView v, BaseActivity activity, String message) {
		// A confirm dialog with one button, whose OK listener is given this view.
		new AlertDialog.Builder(activity).setTitle(R.string.confirm_title).setMessage(message)
				.setPositiveButton(R.string.confirm_button_ok, new DismissDialogClickListener(v)).show();
	}
}
