/*
 * Builds the shared screen layout that the other activities extend, then fills its content area
 * from the launch intent's extras. onCreate stacks a header, a hidden item bar, a thin marker and
 * a weighted content container in a column, and adds one or more page views chosen by the extras.
 * setItems fills the bar, and selectItem moves the marker and reopens the chosen item's action in
 * the container. setAnimating and scrollStep let helpers holding the activity drive the marker
 * while it moves. Results of screens opened from the content are forwarded to the one registered
 * ActivityResultCallback.
 */
package cn.ralrotra.client3246801;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.component.LayoutRelative;
import cn.ralrotra.client3246801.view.BaseMenuBar;
import cn.ralrotra.client3246801.view.WeShopAroundDetailView;
import cn.ralrotra.client3246801.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ActivityHeaderLayout;
import unnamed.ActivityResultCallback;
import unnamed.AroundShop;
import unnamed.AroundShopResult;
import unnamed.BaseActivityTouchListener;
import unnamed.BitmapUtils;
import unnamed.ButtonClickListener;
import unnamed.ChunkedProgressTask;
import unnamed.DialogHelper;
import unnamed.ImageLoader;
import unnamed.InnerItem;

/**
 * The screen that hosts the server's pages: a header, an item bar and the content below them.
 */
public class BaseActivity extends Activity {
	/**
	 * Holds the page content below the header and bar; selectItem empties it before opening a new
	 * action.
	 */
	public LayoutRelative container;
	public TextView titleText;
	public ImageLoader imageLoader;
	/**
	 * Placeholder bitmap built once per screen from the place_holder drawable.
	 */
	public Bitmap defaultImage;
	/** The screen width in pixels. */
	public int screenWidth;
	protected FrameLayout frame;
	protected ActivityHeaderLayout header;
	protected BaseMenuBar menuBar;
	/**
	 * Set by setItems; its selected index is -1 until selectItem picks an item.
	 */
	protected InnerItem innerItem;
	private LinearLayout itemBar;
	private View indicator;
	/**
	 * True while the marker is stepping; selectItem ignores every call while it is set.
	 */
	private boolean animating;
	/**
	 * Only one receiver at a time; a later setActivityResultCallback replaces the earlier one.
	 */
	private ActivityResultCallback resultCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the screen so MyApplication.exit can finish it.
		MyApplication.instance.addActivity(this);
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapUtils.processBitmap(BitmapUtils.drawableToBitmap(getResources().getDrawable(
				R.drawable.place_holder)));
		screenWidth = getResources().getDisplayMetrics().widthPixels;

		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		header = new ActivityHeaderLayout(this, this);
		titleText = header.titleView;
		column.addView(header);
		itemBar = new LinearLayout(this);
		// Stays hidden until setItems receives a non-empty item list.
		itemBar.setVisibility(View.GONE);
		column.addView(itemBar);
		indicator = new View(this);
		indicator.setBackgroundColor(Color.rgb(230, 120, 20));
		indicator.setVisibility(View.GONE);
		// The marker starts 3dp tall and 0 wide; setItems gives it one item's share of the screen
		// width.
		column.addView(indicator, new LinearLayout.LayoutParams(0, BitmapUtils.dip2px(this, 3)));
		container = new LayoutRelative(this);
		container.setOnTouchListener(new BaseActivityTouchListener(this));
		// Weight 1 with height 0 gives the container all the height the header, bar and marker
		// leave.
		column.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		frame = new FrameLayout(this);
		frame.addView(column);
		setContentView(frame);

		// Without this extra the title is left as the header set it, and null is passed on to the
		// views below.
		ActionItem actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (actionItem != null)
			titleText.setText(actionItem.title);
		InnerItem inner = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		if (inner != null)
			setItems(inner);

		// views of the launch extras of the module pages, reader and action pages
		RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The three if-chains in this method are independent, so one launch can add several views
		// to the container; only within a chain does the first matching extra win.
		if (getIntent().hasExtra("ModulePage")) {
			cn.ralrotra.client3246801.view.ModulePageView page = new cn.ralrotra.client3246801.view.ModulePageView(this);
			container.addView(page, pageParams);
			page.bind(this, actionItem, (unnamed.ModulePage) getIntent().getSerializableExtra("ModulePage"));
		} else if (getIntent().getBooleanExtra("ContentShow", false)) {
			container.addView(new cn.ralrotra.client3246801.view.ContentShowView(this, actionItem), pageParams);
		} else if (getIntent().getBooleanExtra("ActionPage", false)) {
			container.addView(new cn.ralrotra.client3246801.view.ActionView(this, actionItem), pageParams);
		}

		// views of the launch extras of the lists, people and posts
		if (getIntent().hasExtra("HomePage")) {
			cn.ralrotra.client3246801.view.WeShopPersonalCenterView center = new cn.ralrotra.client3246801.view.WeShopPersonalCenterView(this);
			container.addView(center, pageParams);
			center.bind(this, actionItem, (unnamed.HomePageData) getIntent().getSerializableExtra("HomePage"));
		} else if (getIntent().hasExtra("FriendDynamicList")) {
			cn.ralrotra.client3246801.view.WeShopFriendDynamicView feed = new cn.ralrotra.client3246801.view.WeShopFriendDynamicView(this);
			container.addView(feed, pageParams);
			feed.bind(this, (unnamed.FriendDynamicList) getIntent().getSerializableExtra("FriendDynamicList"));
		} else if (getIntent().getBooleanExtra("ListDetailView", false)) {
			container.addView(cn.ralrotra.client3246801.view.ListDetailViews.create(this, actionItem), pageParams);
		}

		// the view of the action's type (the account, shop, orders and after-sale screens)
		View actionView = actionItem == null ? null : actionView(actionItem);
		if (actionView != null)
			container.addView(actionView);

		// views of the launch extras of the shops around
		if (getIntent().hasExtra("ShopList")) {
			WeShopAroundView aroundView = new WeShopAroundView(this);
			aroundView.bind(this, (java.util.ArrayList) getIntent().getSerializableExtra("DistrictList"), actionItem,
					(AroundShopResult) getIntent().getSerializableExtra("ShopList"));
			container.addView(aroundView, pageParams);
		}
		if (getIntent().hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView detailView = new WeShopAroundDetailView(this);
			detailView.setData(this, (AroundShop) getIntent().getSerializableExtra("AroundShopDetail"));
			container.addView(detailView, pageParams);
		}
	}

	/**
	 * The view that shows an action of the account, shop, orders or after-sale screens, or null for
	 * other actions. The pay result (action id 200003) shows my orders.
	 */
	public View actionView(ActionItem item) {
		// The action type is tried first; the action id is checked only when no case matches, and
		// both 240 and id 200003 give WeShopMyOrderView.
		switch (item.actionType) {
		case cn.ralrotra.client3246801.view.WeShopLoginView.ACTION_TYPE:
			return new cn.ralrotra.client3246801.view.WeShopLoginView(this);
		case cn.ralrotra.client3246801.view.WeShopShopHomeView.ACTION_TYPE:
			return new cn.ralrotra.client3246801.view.WeShopShopHomeView(this, item);
		case cn.ralrotra.client3246801.view.WeShopDetailPageView.ACTION_TYPE:
			return new cn.ralrotra.client3246801.view.WeShopDetailPageView(this, item);
		case cn.ralrotra.client3246801.view.WeShopCommentListView.ACTION_TYPE:
			return new cn.ralrotra.client3246801.view.WeShopCommentListView(this, item);
		case cn.ralrotra.client3246801.view.WeShopAlbumView.ACTION_TYPE:
			return new cn.ralrotra.client3246801.view.WeShopAlbumView(this);
		case 240:
			return new cn.ralrotra.client3246801.view.WeShopMyOrderView(this, item);
		case 230:
			return new cn.ralrotra.client3246801.view.WeShopOrderSubmitView(this, item);
		case 241:
			return new cn.ralrotra.client3246801.view.WeShopOrderDetailPage(this, item);
		case 246:
			return new cn.ralrotra.client3246801.view.WeShopLogisticView(this, item);
		case 213:
			return new cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView(this);
		case 214:
			return new cn.ralrotra.client3246801.view.WeShopReceiverAddressDetailView(this, item);
		case 245:
			return new cn.ralrotra.client3246801.view.WeShopEvaluationView(this, item);
		case 200005:
			return new cn.ralrotra.client3246801.view.WeShopCityPickerView(this);
		default:
			return item.actionId == 200003 ? new cn.ralrotra.client3246801.view.WeShopMyOrderView(this, item) : null;
		}
	}

	/** Shows the info of the content read in this screen: its title. */
	public void showContentInfo(unnamed.ContentShowInfo info) {
		titleText.setText(info.title);
	}

	/** Shows the info of the person shown in this screen: the name as title. */
	public void showDetailResult(unnamed.PersonDetail detail) {
		titleText.setText(detail.profile.name);
	}

	/** Fills the item bar with one button an action. */
	public void setItems(InnerItem inner) {
		innerItem = inner;
		itemBar.removeAllViews();
		// One button per item, each with weight 1 so they share the bar equally; the listener
		// keeps the button's index for selectItem.
		for (int i = 0; i < inner.items.size(); i++) {
			Button button = new Button(this);
			button.setText(inner.items.get(i).title);
			button.setOnClickListener(new ButtonClickListener(this, i));
			itemBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		int visibility = inner.items.isEmpty() ? View.GONE : View.VISIBLE;
		itemBar.setVisibility(visibility);
		indicator.setVisibility(visibility);
		if (!inner.items.isEmpty())
			indicator.getLayoutParams().width = screenWidth / inner.items.size();
		// Resetting to -1 means no item counts as selected, so the next selectItem for any
		// position, 0 included, goes ahead.
		inner.selected = -1;
	}

	/**
	 * Selects the item: the bar's marker moves to it, step by step when animated, and its action
	 * opens in the content area.
	 */
	public void selectItem(int position, boolean animate) {
		// Needs innerItem set by setItems with at least one item, since the width below divides by
		// the item count.
		if (animating || position == innerItem.selected)
			return;
		int width = screenWidth / innerItem.items.size();
		// Max with 0 makes a first selection (selected -1) start from the left edge. Example: 270
		// px items, moving from 1 to 3 gives from 270, to 810, so 540 px are stepped with +20dp
		// steps.
		int from = Math.max(innerItem.selected, 0) * width;
		int to = position * width;
		// Stored before the marker moves, so a repeat call for the same position returns at once.
		innerItem.selected = position;
		// Without animation, or when the marker would not move, it jumps straight to its target.
		if (animate && to != from)
			new ChunkedProgressTask(this).execute(Math.abs(to - from),
					(to > from ? 1 : -1) * BitmapUtils.dip2px(this, 20));
		else
			indicator.setTranslationX(to);
		// The old page is removed first so the opened action is the only content.
		container.removeAllViews();
		DialogHelper.openAction(this, innerItem.items.get(position), innerItem, -1, container);
	}

	/**
	 * Static so that code holding only the activity can set the flag that blocks selectItem.
	 */
	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	/** Moves the item bar's marker by dx pixels. */
	public static void scrollStep(BaseActivity activity, int dx) {
		activity.indicator.setTranslationX(activity.indicator.getTranslationX() + dx);
	}

	/** A touch on the content closes the side menu. */
	public void handleTouch() {
		// Does nothing when no menu bar was set or its menu is already closed.
		if (menuBar != null && menuBar.isMenuShown())
			menuBar.toggle();
	}

	/** The view in the content area that wants the results of the screens it opens. */
	public void setActivityResultCallback(ActivityResultCallback callback) {
		this.resultCallback = callback;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The base handling runs first, then the registered view gets the same arguments.
		if (resultCallback != null)
			resultCallback.onActivityResult(requestCode, resultCode, data);
	}

	public void setHeaderTitle(String title) {
		titleText.setText(title);
	}

	/** The extras of a list answer: its title, when it gives one. */
	public void applyExtras(String title) {
		// A null or empty title leaves the current header text as it is.
		if (title != null && !title.equals(""))
			titleText.setText(title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Kept current on every resume so code outside an activity finds the screen in front.
		MyApplication.currentActivity = this;
	}
}
