/*
 * Shows a post's text above one list, its comments or its reposts, inside a scroll view. The
 * constructor shows the progress dialog and starts a WeiboPostLoadTask thread. bind then fills
 * both adapters from their first pages, moves both page counters to 2 and closes the dialog. After
 * that, a tap on a load-more row runs the shared WeiboDetailLoadTask on a new thread. The static
 * accessors hand the list type, page counters, adapters, stored result and handler to code that
 * holds the view.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.WeiboActionClickListener;
import unnamed.LoadingDialog;
import unnamed.LoadingMoreItem;
import unnamed.WeiboDetail;
import unnamed.WeiboPostLoadTask;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboListAdapter;

/**
 * A post with its comments and reposts, one list shown at a time; the "load more" row at a list's
 * end loads its next page.
 */
public class WeiboDetailPageView extends ScrollView implements AdapterView.OnItemClickListener {
	public static final int ACTION_TYPE = 305;
	private final BaseActivity activity;
	private final String weiboId;
	private final TextView textView;
	private final ListView detailListView;
	private final LoadingDialog progressDialog;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final Runnable loadTask = new WeiboDetailLoadTask(this);
	private final WeiboListAdapter commentAdapter = new WeiboListAdapter();
	private final WeiboListAdapter repostAdapter = new WeiboListAdapter();
	/**
	 * 1 shows comments and 2 reposts, as the two tabs set it.
	 */
	private int listType = 1;
	/**
	 * The next page to load for each list; bind moves both to 2 once the first pages are in.
	 */
	private int commentPage = 1;
	private int repostPage = 1;
	private WeiboDetail detailResult;
	/**
	 * Set by bind; until then, getLoadTask hands out a new post loader instead of the page loader.
	 */
	private boolean loaded;

	public WeiboDetailPageView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.weiboId = action.sourceId;
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		textView = new TextView(activity);
		column.addView(textView);
		LinearLayout tabs = new LinearLayout(activity);
		// -2 is WRAP_CONTENT, and zero width with a weight of 1 splits the row evenly between the
		// two tabs.
		tabs.addView(tab(R.string.weibo_comments, 1), new LinearLayout.LayoutParams(0, -2, 1));
		tabs.addView(tab(R.string.weibo_reposts, 2), new LinearLayout.LayoutParams(0, -2, 1));
		column.addView(tabs);
		detailListView = new ListView(activity);
		// Comments are shown first, matching the initial listType of 1.
		detailListView.setAdapter(commentAdapter);
		detailListView.setOnItemClickListener(this);
		column.addView(detailListView);
		addView(column);
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(new WeiboPostLoadTask(this)).start();
	}

	private Button tab(int label, final int type) {
		Button button = new Button(activity);
		button.setText(label);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				listType = type;
				detailListView.setAdapter(type == 1 ? commentAdapter : repostAdapter);
				// Switching adapters changes the rows, so the height is measured again.
				setListViewHeightBasedOnChildren(detailListView);
			}
		});
		return button;
	}

	/** A tap on the "load more" row loads the next page of the list shown. */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the load-more row reacts; taps on comments or reposts do nothing here.
		if (parent.getItemAtPosition(position) instanceof LoadingMoreItem) {
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/** Shows the post and the first pages of its lists (called on the UI thread). */
	public static void bind(WeiboDetailPageView v, WeiboDetail comments, WeiboDetail reposts) {
		v.textView.setText(comments.content.text);
		fill(v, v.commentAdapter, comments);
		fill(v, v.repostAdapter, reposts);
		// The first pages are shown, so the next load of either list asks for page 2.
		v.commentPage = v.repostPage = 2;
		v.loaded = true;
		v.setListViewHeightBasedOnChildren(v.detailListView);
		v.progressDialog.dismiss();
	}

	private static void fill(WeiboDetailPageView v, WeiboListAdapter adapter, WeiboDetail detail) {
		// New rows are appended after those already there. The load-more row is added only while
		// nextPage is non-null, so the last page ends without it.
		adapter.items.addAll(detail.content.pageList.items);
		if (detail.content.pageList.nextPage != null)
			adapter.items.add(new LoadingMoreItem(v.activity.getString(R.string.load_more)));
		adapter.notifyDataSetChanged();
	}

	/** Offers the actions of a failed status, then a retry (unless the status forbids it) and cancel. */
	public void showActionMenu(Activity activity, ActionInfo info) {
		CharSequence[] entries = DialogHelper.actionRows(activity, info, R.string.retry, R.string.close);
		new AlertDialog.Builder(activity).setTitle(info.message)
				.setItems(entries, new WeiboActionClickListener(this, info, activity)).show();
	}

	/** Makes the list as tall as its rows, as it sits in the scroll view. */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// A list inside a scroll view does not scroll on its own, so it is given the height of all
		// its rows plus one divider each: 3 rows of 100 px with a 2 px divider give 3 × 102 = 306
		// px.
		int height = 0;
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			// Zero as both specs is UNSPECIFIED, so each row reports its natural height.
			row.measure(0, 0);
			height += row.getMeasuredHeight() + listView.getDividerHeight();
		}
		listView.getLayoutParams().height = height;
		listView.requestLayout();
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	/** The next page's loader once the post is shown, before that the post's. */
	public static Runnable getLoadTask(WeiboDetailPageView v) {
		// Before bind has run, the post itself has not loaded, so a retry must load it again
		// rather than a further page.
		return v.loaded ? v.loadTask : new WeiboPostLoadTask(v);
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static int getListType(WeiboDetailPageView v) {
		return v.listType;
	}

	public static WeiboDetail getDetailResult(WeiboDetailPageView v) {
		return v.detailResult;
	}

	public static void setDetailResult(WeiboDetailPageView v, WeiboDetail detailResult) {
		v.detailResult = detailResult;
	}

	public static WeiboListAdapter getCommentAdapter(WeiboDetailPageView v) {
		return v.commentAdapter;
	}

	public static WeiboListAdapter getRepostAdapter(WeiboDetailPageView v) {
		return v.repostAdapter;
	}

	public static int getCommentPage(WeiboDetailPageView v) {
		return v.commentPage;
	}

	public static void setCommentPage(WeiboDetailPageView v, int page) {
		v.commentPage = page;
	}

	public static int getRepostPage(WeiboDetailPageView v) {
		return v.repostPage;
	}

	public static void setRepostPage(WeiboDetailPageView v, int page) {
		v.repostPage = page;
	}

	public static ListView getDetailListView(WeiboDetailPageView v) {
		return v.detailListView;
	}

	public static String getWeiboId(WeiboDetailPageView v) {
		return v.weiboId;
	}

	public static Handler getUiHandler(WeiboDetailPageView v) {
		return v.uiHandler;
	}
}
