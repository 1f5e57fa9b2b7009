/*
 * Builds an item page in code: a picture gallery, a title with the price, three tabs (description,
 * user photos, comments), a bottom bar with an expand arrow and a buy button, and a quantity panel
 * that slides out above the bar. The constructor lays everything out and starts a worker-thread
 * load, and bind fills the views once the data arrives on the main thread. The click listeners,
 * the gallery auto-scroller and the loader work on this page only through the static accessors,
 * which share its state: the loaded data, the panel's collapsed and animating flags, the gallery
 * touch and scroll direction flags, and the reply target of a comment.
 */
package cn.ralrotra.client3246801.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.AutoGallery;
import cn.ralrotra.client3246801.component.MyRange;
import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DetailData;
import unnamed.LoginTipTask;
import unnamed.DetailItemAdapter;
import unnamed.DescriptionLoadTask;
import unnamed.DetailPanelClickListener;
import unnamed.DetailTabClickListener;
import unnamed.DialogHelper;
import unnamed.ImageGalleryAdapter;
import unnamed.WeShopDetailAlbumItemListener;
import unnamed.WeShopDetailAutoScroller;
import unnamed.WeShopDetailExpandClickListener;
import unnamed.WeShopDetailImageAdapter;
import unnamed.WeShopDetailLoader;
import unnamed.WeShopDetailPhotosTabClickListener;
import unnamed.WeShopDetailCommentsTabClickListener;

/**
 * An item's page: its pictures, three tabs (description, user photos, comments), and a panel to
 * pick the quantity before buying.
 */
public class WeShopDetailPageView extends RelativeLayout {
	public static final int ACTION_TYPE = 221;
	private BaseActivity activity;
	private ActionItem actionItem;
	private DetailData data;
	private Handler handler = new Handler(Looper.getMainLooper());
	private AutoGallery gallery;
	private TextView titleText;
	private TextView description;
	private DescriptionLoadTask descriptionTask;
	private LoginTipTask loginTipTask;
	/**
	 * Set through setGalleryTouched; no code here reads it.
	 */
	private boolean galleryTouched;
	/**
	 * Direction flag for the gallery auto-scroll, read and written only through isScrollBack and
	 * setScrollBack.
	 */
	private boolean scrollBack;
	/**
	 * Boxed and true at start, so the panel begins collapsed; the layout listener reads it on
	 * every layout pass.
	 */
	private Boolean collapsed = Boolean.TRUE;
	/**
	 * While true, the layout listener leaves the panel's translation alone so it does not fight a
	 * running slide.
	 */
	private boolean animating;
	private LinearLayout panel;
	private ImageView arrow;
	private MyRange range;
	/**
	 * Tab labels and their contents share an index: 0 description, 1 user photos, 2 comments,
	 * which is the numbering setTab uses.
	 */
	private TextView[] tabs = new TextView[3];
	private View[] tabViews = new View[3];
	private GridView photoGrid;
	private EditText input;
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;
	private ListView commentList;
	private DetailItemAdapter adapter;
	private LinearLayout commentArea;
	private LinearLayout emptyView;
	private TextView emptyText;

	public WeShopDetailPageView(final BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		LinearLayout bar = new LinearLayout(activity);
		// The bar needs an id before the column and the panel can be placed ABOVE it.
		bar.setId(View.generateViewId());
		arrow = new ImageView(activity);
		arrow.setImageResource(R.drawable.weshop_detail_arrow);
		arrow.setOnClickListener(new WeShopDetailExpandClickListener(this));
		bar.addView(arrow);
		Button buy = new Button(activity);
		buy.setText(R.string.weshop_detail_buy);
		buy.setOnClickListener(new DetailPanelClickListener(this));
		bar.addView(buy, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		barParams.addRule(ALIGN_PARENT_BOTTOM);

		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		gallery = new AutoGallery(activity);
		// The gallery height is 73.9% of the screen width: a 1080 px wide screen gives 1080 * 739
		// / 1000 = 798 px.
		column.addView(gallery, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth * 739 / 1000));
		titleText = new TextView(activity);
		column.addView(titleText);
		LinearLayout tabRow = new LinearLayout(activity);
		int[] names = { R.string.weshop_detail_tab_description, R.string.weshop_detail_tab_photos,
				R.string.weshop_detail_tab_comments };
		// Listeners are in the same order as names, so tab i gets the listener at index i.
		View.OnClickListener[] listeners = { new DetailTabClickListener(this), new WeShopDetailPhotosTabClickListener(this),
				new WeShopDetailCommentsTabClickListener(this) };
		for (int i = 0; i < 3; i++) {
			tabs[i] = new TextView(activity);
			tabs[i].setText(names[i]);
			tabs[i].setOnClickListener(listeners[i]);
			tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		column.addView(tabRow);
		FrameLayout tabFrame = new FrameLayout(activity);
		description = new TextView(activity);
		tabViews[0] = description;
		photoGrid = new GridView(activity);
		photoGrid.setNumColumns(6);
		tabViews[1] = photoGrid;
		LinearLayout comments = new LinearLayout(activity);
		comments.setOrientation(LinearLayout.VERTICAL);
		commentArea = new LinearLayout(activity);
		commentList = new ListView(activity);
		commentArea.addView(commentList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Zero height with weight 1 lets the comment list take whatever height the empty text,
		// input and link leave.
		comments.addView(commentArea, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		emptyView = new LinearLayout(activity);
		emptyText = new TextView(activity);
		emptyView.addView(emptyText);
		// Hidden until bind finds there are no comments.
		emptyView.setVisibility(GONE);
		comments.addView(emptyView);
		input = new EditText(activity);
		input.setBackgroundResource(R.drawable.weshop_comment_input_normal);
		comments.addView(input);
		TextView all = new TextView(activity);
		all.setText(R.string.weshop_detail_all_comments);
		// Opens the full comment list as a new action, using the comment parameter of the loaded
		// data.
		all.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionItem item = new ActionItem();
				item.actionType = WeShopCommentListView.ACTION_TYPE;
				item.requestUrl = data.commentParam;
				DialogHelper.openAction(activity, item, null);
			}
		});
		comments.addView(all);
		tabViews[2] = comments;
		for (View tab : tabViews)
			tabFrame.addView(tab);
		column.addView(tabFrame, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LayoutParams columnParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		columnParams.addRule(ABOVE, bar.getId());
		addView(column, columnParams);

		panel = new LinearLayout(activity);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.WHITE);
		TextView quantity = new TextView(activity);
		quantity.setText(R.string.weshop_detail_quantity);
		panel.addView(quantity);
		range = new MyRange(activity);
		// A maximum of 1 until bind replaces it with the item's stock.
		range.setMax(1);
		range.setProgress(1);
		panel.addView(range);
		panel.setVisibility(INVISIBLE);
		// After each layout, while the panel is collapsed and not sliding, it is pushed down by
		// its own height so it sits behind the bar instead of above it.
		panel.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (collapsed.booleanValue() && !animating)
					panel.setTranslationY(panel.getHeight());
			}
		});
		LayoutParams panelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		panelParams.addRule(ABOVE, bar.getId());
		// The panel is added before the bar, so the bar is drawn on top of it and covers it while
		// it is pushed down.
		addView(panel, panelParams);
		addView(bar, barParams);
		// Starts on the description tab; the other two are GONE.
		setTab(0);
		load();
	}

	/** Loads the page on a worker thread and shows it, or the server's message. */
	private void load() {
		// The load runs off the main thread and only the result is handled on the main thread; an
		// exception is just printed and leaves the page empty.
		new Thread(new Runnable() {
			public void run() {
				try {
					final DetailData loaded = DebugLog.loadItemDetail(activity, actionItem.actionParam);
					handler.post(new Runnable() {
						public void run() {
							if (loaded.status.success)
								bind(loaded);
							else
								DialogHelper.showAlert(activity, loaded.status.message, loaded.status);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Fills the page from the loaded data and keeps it in data, which the accessors and the
	 * all-comments link read from then on.
	 */
	private void bind(DetailData data) {
		this.data = data;
		titleText.setText(data.item.title + "  " + data.item.price);
		gallery.setAdapter(new ImageGalleryAdapter(this, data.item.pics));
		gallery.setOnItemClickListener(new WeShopDetailAlbumItemListener(this));
		// Auto-scrolling starts only with two or more pictures; the thread is a daemon, so it
		// never keeps the process alive.
		if (data.item.pics.size() > 1) {
			Thread scroller = new Thread(new WeShopDetailAutoScroller(this));
			scroller.setDaemon(true);
			scroller.start();
		}
		// The quantity can never go below 1: a stock of 0 or less still gives a maximum of 1.
		range.setMax(Math.max(1, data.item.stock));
		photoGrid.setAdapter(new WeShopDetailImageAdapter(this, data.photos));
		adapter = new DetailItemAdapter(this, data.comments);
		commentList.setAdapter(adapter);
		// With no comments, the list area gives way to the empty view and its text.
		if (data.comments.isEmpty()) {
			commentArea.setVisibility(GONE);
			emptyView.setVisibility(VISIBLE);
			emptyText.setText(R.string.weshop_comment_none);
		}
		// Hands the bound data to a WeShopDetailLoader and asks it to refresh.
		new WeShopDetailLoader(this, data).onRefreshRequested();
	}

	/** Shows tab 0 (description), 1 (user photos) or 2 (comments). */
	public void setTab(int tab) {
		for (int i = 0; i < 3; i++) {
			tabViews[i].setVisibility(i == tab ? VISIBLE : GONE);
			// The chosen tab's label is orange and the others dark gray.
			tabs[i].setTextColor(i == tab ? Color.rgb(230, 120, 20) : Color.DKGRAY);
		}
	}

	public static BaseActivity getActivity(WeShopDetailPageView p) {
		return p.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView p) {
		return p.actionItem;
	}

	public static DetailData getData(WeShopDetailPageView p) {
		return p.data;
	}

	public static TextView getDescription(WeShopDetailPageView p) {
		return p.description;
	}

	public static void setDescriptionTask(WeShopDetailPageView p, DescriptionLoadTask task) {
		p.descriptionTask = task;
	}

	public static DescriptionLoadTask getDescriptionTask(WeShopDetailPageView p) {
		return p.descriptionTask;
	}

	public static void setLoginTipTask(WeShopDetailPageView p, LoginTipTask task) {
		p.loginTipTask = task;
	}

	public static LoginTipTask getLoginTipTask(WeShopDetailPageView p) {
		return p.loginTipTask;
	}

	public static AutoGallery getGallery(WeShopDetailPageView p) {
		return p.gallery;
	}

	/** Whether the gallery was touched since the last automatic step. */
	public static void setGalleryTouched(WeShopDetailPageView p, boolean touched) {
		p.galleryTouched = touched;
	}

	public static boolean isScrollBack(WeShopDetailPageView p) {
		return p.scrollBack;
	}

	public static void setScrollBack(WeShopDetailPageView p, boolean back) {
		p.scrollBack = back;
	}

	/** TRUE while the panel is collapsed. */
	public static Boolean isCollapsed(WeShopDetailPageView p) {
		return p.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView p, Boolean collapsed) {
		p.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView p) {
		return p.animating;
	}

	public static void setAnimating(WeShopDetailPageView p, boolean animating) {
		p.animating = animating;
	}

	public static View getPanel(WeShopDetailPageView p) {
		return p.panel;
	}

	public static ImageView getArrow(WeShopDetailPageView p) {
		return p.arrow;
	}

	/** Moves the panel up (positive) or down (negative) by px. */
	public static void movePanel(WeShopDetailPageView p, int px) {
		// Translation grows downward, so px is subtracted: a collapsed panel 300 px high sits at
		// 300, and a move of 100 brings it to 200.
		p.panel.setTranslationY(p.panel.getTranslationY() - px);
	}

	public static long getSkuId(WeShopDetailPageView p) {
		// Reads the loaded data, so it needs bind to have run first.
		return p.data.item.skuId;
	}

	public static MyRange getRange(WeShopDetailPageView p) {
		return p.range;
	}

	public static Handler getHandler(WeShopDetailPageView p) {
		return p.handler;
	}

	public static EditText getInput(WeShopDetailPageView p) {
		return p.input;
	}

	public static void setReplyPrefix(WeShopDetailPageView p, String prefix) {
		p.replyPrefix = prefix;
	}

	public static String getReplyPrefix(WeShopDetailPageView p) {
		return p.replyPrefix;
	}

	public static void setReplyCommentId(WeShopDetailPageView p, long commentId) {
		p.replyCommentId = commentId;
	}

	public static void setReplyUserId(WeShopDetailPageView p, long userId) {
		p.replyUserId = userId;
	}

	public static void showMessage(WeShopDetailPageView p, BaseActivity activity, String message) {
		// The page argument is unused, and the alert gets no status.
		DialogHelper.showAlert(activity, message, null);
	}

	public static ListView getCommentList(WeShopDetailPageView p) {
		return p.commentList;
	}

	public static DetailItemAdapter getAdapter(WeShopDetailPageView p) {
		return p.adapter;
	}

	public static View getCommentArea(WeShopDetailPageView p) {
		return p.commentArea;
	}

	public static View getEmptyView(WeShopDetailPageView p) {
		return p.emptyView;
	}

	public static TextView getEmptyText(WeShopDetailPageView p) {
		return p.emptyText;
	}
}
