/*
 * Shows my coupons page by page, or the coupons offered to me (action type 261). onCreate builds a
 * redeem row, a paging list with a refresh header and a hidden empty row, then starts loading on a
 * thread or through the handler. Background tasks receive the activity and use the static getters
 * and setters to read and store coupons, pages and the progress dialog. updateList then shows the
 * rows, reusing the adapter while the same list object stays in use. Paging is driven by onScroll,
 * which only runs in "mine" mode, and reloadCoupons resets it.
 */
package cn.ralrotra.client3246801;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3246801.component.PagingListView;
import unnamed.AcceptCouponTask;
import unnamed.ActionItem;
import unnamed.CouponAdapter;
import unnamed.CouponCodeConfirmListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadTask;
import unnamed.CouponPageLoadTask;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.DialogDismissListener;
import unnamed.DismissCouponListener;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * My coupons, page by page, or (action type 261) the coupons offered to me; a coupon code can be
 * redeemed from either.
 */
public class MyCouponActivity extends BaseActivity implements AbsListView.OnScrollListener, View.OnClickListener {
	public static final int ACTION_TYPE = 260;
	public static final int AVAILABLE_ACTION_TYPE = 261;
	private CouponHandler handler;
	private PagingListView listView;
	private TextView emptyView;
	/**
	 * The offered coupons, filled by the task started in "offered" mode.
	 */
	private ArrayList availableCoupons;
	/**
	 * The list behind the adapter; updateList compares this object with adapted to decide whether
	 * to rebuild.
	 */
	private ArrayList coupons;
	/**
	 * Starts at 1; onScroll raises it before each page request and reloadCoupons resets it.
	 */
	private int currentPage = 1;
	private int pageCount;
	private CouponListResponse pageResponse;
	private LoadingDialog progressDialog;
	/**
	 * Fixed in onCreate from the action type; it selects which loader reloadCoupons starts.
	 */
	private boolean available;
	private CouponAdapter adapter;
	/**
	 * The list object the current adapter was built on.
	 */
	private ArrayList adapted;
	/** The row count when the next page was asked for. */
	private int loadMoreCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new CouponHandler(this);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing ActionItem means "mine" mode.
		available = item != null && item.actionType == AVAILABLE_ACTION_TYPE;
		// With no ActionItem or an empty title the default coupon title is used; otherwise the
		// base onCreate already set the title.
		if (item == null || item.title.equals(""))
			titleText.setText(R.string.coupon_title);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		TextView redeem = row(R.string.coupon_redeem);
		redeem.setId(R.id.coupon_redeem);
		redeem.setOnClickListener(this);
		column.addView(redeem);
		listView = new PagingListView(this);
		TextView header = row(R.string.coupon_refresh);
		header.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handler.post(new CouponRefreshRunnable(MyCouponActivity.this));
			}
		});
		// Added as a header that cannot be selected, so item click positions count it as well.
		listView.addHeaderView(header, null, false);
		column.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		emptyView = row(R.string.coupon_empty);
		emptyView.setVisibility(View.GONE);
		column.addView(emptyView);
		container.removeAllViews();
		container.addView(column, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Offered coupons load once on a thread with no item clicks or paging; my coupons get
		// clicks and scroll paging, and the first load is posted through the handler.
		if (available) {
			new Thread(new CouponLoadTask(this)).start();
		} else {
			listView.setOnItemClickListener(new CouponItemClickListener(this));
			listView.setOnScrollListener(this);
			handler.post(new CouponReloadRunnable(this));
		}
	}

	private TextView row(int text) {
		TextView row = new TextView(this);
		row.setText(text);
		// Rows are centered and at least 48dp tall.
		row.setMinHeight(unnamed.BitmapUtils.dip2px(this, 48));
		row.setGravity(android.view.Gravity.CENTER);
		return row;
	}

	/** The coupon code dialog. */
	@Override
	public void onClick(View v) {
		// Only the redeem row has this activity as its click listener, so the view is not checked.
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.coupon_redeem);
		EditText code = new EditText(this);
		code.setId(R.id.coupon_code);
		code.setHint(R.string.coupon_code_hint);
		TextView ok = row(R.string.confirm);
		ok.setId(R.id.coupon_code_ok);
		// The confirm listener gets the code field and the dialog.
		ok.setOnClickListener(new CouponCodeConfirmListener(this, code, dialog));
		TextView cancel = row(R.string.cancel);
		cancel.setId(R.id.coupon_code_cancel);
		cancel.setOnClickListener(new DialogDismissListener(this, dialog));
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(code);
		content.addView(ok);
		content.addView(cancel);
		dialog.setContentView(content);
		dialog.show();
	}

	/** At the end of the list, the next page, until the last. */
	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Pages only after the first load (coupons set), while the list reports more pages, and
		// only once per row count. Example: header plus 10 coupons gives 11 rows; reaching the end
		// stores 11 and asks for page 2, and further scroll events at 11 rows do nothing until the
		// new rows arrive.
		if (!listView.isLastPage && coupons != null && firstVisible + visibleCount >= totalCount
				&& totalCount > loadMoreCount) {
			loadMoreCount = totalCount;
			// Raised before the task starts, so the task reads the page it should fetch.
			currentPage++;
			new Thread(new CouponPageLoadTask(this)).start();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static Context getContext(MyCouponActivity a) {
		return a;
	}

	public static Handler getHandler(MyCouponActivity a) {
		return a.handler;
	}

	public static PagingListView getListView(MyCouponActivity a) {
		return a.listView;
	}

	public static View getEmptyView(MyCouponActivity a) {
		return a.emptyView;
	}

	public static ArrayList getAvailableCoupons(MyCouponActivity a) {
		return a.availableCoupons;
	}

	/**
	 * Returns the value just stored, as do the other setters here.
	 */
	public static ArrayList setAvailableCoupons(MyCouponActivity a, ArrayList coupons) {
		return a.availableCoupons = coupons;
	}

	public static ArrayList getCoupons(MyCouponActivity a) {
		return a.coupons;
	}

	public static ArrayList setCoupons(MyCouponActivity a, ArrayList coupons) {
		return a.coupons = coupons;
	}

	public static int getCurrentPage(MyCouponActivity a) {
		return a.currentPage;
	}

	public static int setCurrentPage(MyCouponActivity a, int page) {
		return a.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity a) {
		return a.pageCount;
	}

	public static int setPageCount(MyCouponActivity a, int count) {
		return a.pageCount = count;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity a) {
		return a.pageResponse;
	}

	public static CouponListResponse setPageResponse(MyCouponActivity a, CouponListResponse response) {
		return a.pageResponse = response;
	}

	public static Dialog getProgressDialog(MyCouponActivity a) {
		return a.progressDialog;
	}

	/** Redeems the code off the UI thread, with the progress shown. */
	public static void drawCoupon(MyCouponActivity a, String key) {
		// Kept in the field so the redeem task can dismiss it through getProgressDialog.
		a.progressDialog = LoadingDialog.create(a);
		a.progressDialog.show();
		new Thread(new CouponDrawTask(a, key)).start();
	}

	/** Shows the coupon the code gave; its OK closes and reloads the list. */
	public static void showDrawResult(MyCouponActivity a, CouponItem coupon) {
		Dialog dialog = new Dialog(a);
		LinearLayout content = new LinearLayout(a);
		content.setOrientation(LinearLayout.VERTICAL);
		TextView message = a.row(R.string.coupon_redeem);
		// A null coupon leaves the title part of the message empty.
		message.setText(a.getString(R.string.coupon_drawn, coupon == null ? "" : coupon.title));
		content.addView(message);
		TextView ok = a.row(R.string.confirm);
		ok.setId(R.id.coupon_result_ok);
		ok.setOnClickListener(new DismissCouponListener(a, dialog));
		content.addView(ok);
		dialog.setContentView(content);
		dialog.show();
	}

	/** Accepts the offered coupon. */
	public static void acceptCoupon(MyCouponActivity a, int relatedId) {
		new Thread(new AcceptCouponTask(a, relatedId)).start();
	}

	/** Rejects the offered coupon. */
	public static void rejectCoupon(MyCouponActivity a, int relatedId) {
		new Thread(new RejectCouponTask(a, relatedId)).start();
	}

	/** Shows the paged coupons. */
	public static void updateList(MyCouponActivity a) {
		a.listView.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		// A new list object gets a new adapter; appending to the same list only refreshes the
		// current one.
		if (a.adapted != a.coupons) {
			a.adapted = a.coupons;
			a.adapter = new CouponAdapter(a, a, a.coupons);
			a.listView.setAdapter(a.adapter);
		} else {
			a.adapter.notifyDataSetChanged();
		}
	}

	/** Loads the shown list anew: the offered coupons, or page 1 of mine. */
	public static void reloadCoupons(MyCouponActivity a) {
		if (a.available)
			new Thread(new CouponLoadTask(a)).start();
		else {
			// Both are reset so the scroll guard accepts the shorter list. Example: after three
			// pages loadMoreCount is 31; a fresh page 1 gives 11 rows, which without this reset
			// would never exceed 31, so paging would stop.
			a.currentPage = 1;
			a.loadMoreCount = 0;
			new Thread(new CouponPageLoadTask(a)).start();
		}
	}
}
