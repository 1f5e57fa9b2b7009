/*
 * Shows an item's comments in a paging list, with a filter button above and a comment input below.
 * load fetches one page of 20 on a worker thread and applies it on the main thread, where page 1
 * replaces the list and later pages append. currentPage, pageCount and isLastPage come from each
 * answer. Scrolling to the end posts CommentListUpdateRunnable, the filter button starts
 * CommentListLoadTask, and the send button starts CommentSubmitTask; each is given this view and
 * reaches its state through the static accessors. startReply stores the reply target's ids and
 * prefix.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.PagingListView;
import unnamed.ActionItem;
import unnamed.CommentItem;
import unnamed.CommentListActivityResultListener;
import unnamed.CommentListLoadTask;
import unnamed.CommentListUpdateRunnable;
import unnamed.CommentPage;
import unnamed.CommentSubmitTask;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.WeShopCommentAdapter;

/**
 * The comments of an item page by page, all or only one's own, with an input to comment or reply.
 * The action's requestUrl names the item, e.g. "&ProductID=5&ShopID=1".
 */
public class WeShopCommentListView extends LinearLayout {
	public static final int ACTION_TYPE = 225;
	private BaseActivity activity;
	private ActionItem actionItem;
	private String baseUrl;
	private boolean selfOnly;
	/**
	 * This and currentPage stay 0 until the first page arrives, so loadNextPage before then asks
	 * for page 1.
	 */
	private int pageCount;
	private int currentPage;
	private PagingListView listView;
	private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private WeShopCommentAdapter adapter;
	private Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	private ImageView filterButton;
	private InputMethodManager inputMethodManager;
	private EditText commentInput;
	/**
	 * Set only by startReply, so it stays null until a reply is begun.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.actionItem = actionItem;
		baseUrl = actionItem.requestUrl;
		progressDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		filterButton = new ImageView(activity);
		filterButton.setImageResource(R.drawable.weshop_comment_filter_all);
		filterButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				progressDialog.show();
				new Thread(new CommentListLoadTask(WeShopCommentListView.this)).start();
			}
		});
		addView(filterButton);
		listView = new PagingListView(activity);
		adapter = new WeShopCommentAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView list, int state) {
			}

			public void onScroll(AbsListView list, int first, int visible, int total) {
				// Fires once the last row is in view, e.g. first 15 + visible 5 >= total 20. It
				// does not fire on the last page, or while the loading dialog is showing, since
				// that dialog doubles as the in-flight flag.
				if (total > 0 && first + visible >= total && !listView.isLastPage && !progressDialog.isShowing())
					handler.post(new CommentListUpdateRunnable(WeShopCommentListView.this));
			}
		});
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout inputRow = new LinearLayout(activity);
		commentInput = new EditText(activity);
		commentInput.setBackgroundResource(R.drawable.weshop_comment_input_normal);
		inputRow.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(activity);
		send.setText(R.string.weshop_comment_send);
		send.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new Thread(new CommentSubmitTask(WeShopCommentListView.this)).start();
			}
		});
		inputRow.addView(send);
		addView(inputRow);
		activity.setActivityResultCallback(new CommentListActivityResultListener(this));
		// Runs last, after the list, the adapter and the dialog exist, since load uses all three.
		reloadComments(this);
	}

	/** Loads the page of the current list on a worker thread; page 1 replaces what is shown. */
	private void load(final int page) {
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				CommentPage loaded = null;
				try {
					// Reads actionItem.requestUrl directly rather than baseUrl. Any exception is
					// printed and leaves the result null.
					loaded = DebugLog.fetchComments(activity, actionItem.requestUrl, page, 20);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final CommentPage result = loaded;
				handler.post(new Runnable() {
					public void run() {
						// A null result only closes the dialog and leaves the list as it was; a
						// failed status shows its message and also changes nothing.
						progressDialog.dismiss();
						if (result == null)
							return;
						if (!result.status.success) {
							DialogHelper.showAlert(activity, result.status.message, result.status);
							return;
						}
						// Only page 1 clears the list, so a reload starts over while later pages
						// append.
						if (page == 1)
							comments.clear();
						comments.addAll(result.comments);
						currentPage = result.pageInfo.currentPage;
						pageCount = result.pageInfo.pageCount;
						// The list is on its last page when the answer's page reaches its count,
						// e.g. page 3 of 3; a page count of 0 also counts as last.
						listView.isLastPage = currentPage >= pageCount;
						adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	/** Starts a reply to the comment: its "@nick:" goes in the input. */
	public static void startReply(WeShopCommentListView v, CommentItem item) {
		// A nick of Ann gives "@Ann:", and the cursor is placed after the prefix so typing follows
		// it.
		v.replyPrefix = "@" + item.nick + ":";
		// The target's ids are kept here and read back through getReplyCommentId and
		// getReplyUserId.
		v.replyCommentId = item.commentId;
		v.replyUserId = item.userId;
		v.commentInput.setBackgroundResource(R.drawable.weshop_comment_input_active);
		v.commentInput.setText(v.replyPrefix);
		v.commentInput.setSelection(v.replyPrefix.length());
		v.commentInput.requestFocus();
	}

	/** Loads the next page. */
	public static void loadNextPage(WeShopCommentListView v) {
		// Does not check isLastPage; the scroll listener does that before posting.
		v.load(v.currentPage + 1);
	}

	/** Loads the list anew from page 1. */
	public static void reloadComments(WeShopCommentListView v) {
		v.load(1);
	}

	public static void showMessage(WeShopCommentListView v, Context ctx, String message) {
		// ctx must be an Activity, or the cast throws. No status is passed to the alert.
		DialogHelper.showAlert((Activity) ctx, message, null);
	}

	public static Context getContext(WeShopCommentListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView v) {
		return v.actionItem;
	}

	public static String getBaseUrl(WeShopCommentListView v) {
		return v.baseUrl;
	}

	public static boolean isSelfOnly(WeShopCommentListView v) {
		return v.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView v, boolean selfOnly) {
		v.selfOnly = selfOnly;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int count) {
		v.pageCount = count;
	}

	public static int getCurrentPage(WeShopCommentListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView v, int page) {
		v.currentPage = page;
	}

	public static PagingListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static ArrayList<CommentItem> getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static WeShopCommentAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static ImageView getFilterButton(WeShopCommentListView v) {
		return v.filterButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		return v.inputMethodManager;
	}

	public static EditText getCommentInput(WeShopCommentListView v) {
		return v.commentInput;
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
	}
}
