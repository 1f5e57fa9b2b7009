/*
 * Builds a scrolling detail page for one shop once setData is called. The page is one vertical
 * column: a header row of logo, name and badge, then text rows and a WebView. The constructor
 * creates nothing, so every view getter returns null until setData has run. setData fills in no
 * text itself; it posts DetailInfoUpdater to the main-thread handler with this view, so the
 * updater can reach the shop and the widgets through the static getters.
 */
package cn.ralrotra.client3246801.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import unnamed.AlertWebChromeClient;
import unnamed.AroundDetailDialClickListener;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.AroundShop;
import unnamed.DetailInfoUpdater;

/**
 * A shop location's detail: logo, name and badge, hours, address, phone (tap to dial), intro,
 * remark and the shop's web page.
 */
public class WeShopAroundDetailView extends ScrollView {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private AroundShop shop;
	private ImageView logoImage;
	private TextView nameText;
	private TextView discountBadge;
	private TextView hoursText;
	private TextView addressText;
	private TextView phoneText;
	private TextView introText;
	private TextView remarkText;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
	}

	/**
	 * Call only once: a ScrollView takes a single child, so a second call would try to add a
	 * second column.
	 */
	public void setData(BaseActivity activity, AroundShop shop) {
		// Set before any row is built, because text() creates its views from activity.
		this.activity = activity;
		this.shop = shop;
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		LinearLayout top = new LinearLayout(activity);
		logoImage = new ImageView(activity);
		// A fixed 70 by 70 size in raw pixels, not scaled for screen density.
		top.addView(logoImage, new LinearLayout.LayoutParams(70, 70));
		nameText = text(top);
		discountBadge = text(top);
		column.addView(top);
		hoursText = text(column);
		addressText = text(column);
		phoneText = text(column);
		// The listener is given the shop directly, not through this view.
		phoneText.setOnClickListener(new AroundDetailDialClickListener(this, shop));
		introText = text(column);
		remarkText = text(column);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		// Page images from the network are not fetched while this is set.
		webView.getSettings().setBlockNetworkImage(true);
		// Creates the cookie sync singleton before the page's clients are attached.
		CookieSyncManager.createInstance(activity);
		webView.setWebViewClient(new AroundDetailWebViewClient(this));
		webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new AroundDetailDownloadListener(this));
		column.addView(webView);
		addView(column);
		// Posted rather than run in place, so it runs on the main thread after setData returns,
		// with the whole tree already attached to this view.
		handler.post(new DetailInfoUpdater(this));
	}

	/**
	 * Adds an 8-pixel padded TextView to parent and returns it, so the rows appear in the order of
	 * the calls.
	 */
	private TextView text(LinearLayout parent) {
		TextView view = new TextView(activity);
		view.setPadding(8, 8, 8, 8);
		parent.addView(view);
		return view;
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopAroundDetailView v) {
		return v.handler;
	}

	public static AroundShop getShop(WeShopAroundDetailView v) {
		return v.shop;
	}

	public static TextView getNameText(WeShopAroundDetailView v) {
		return v.nameText;
	}

	public static ImageView getLogoImage(WeShopAroundDetailView v) {
		return v.logoImage;
	}

	public static TextView getHoursText(WeShopAroundDetailView v) {
		return v.hoursText;
	}

	public static TextView getAddressText(WeShopAroundDetailView v) {
		return v.addressText;
	}

	public static TextView getIntroText(WeShopAroundDetailView v) {
		return v.introText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView v) {
		return v.phoneText;
	}

	public static WebView getWebView(WeShopAroundDetailView v) {
		return v.webView;
	}

	public static TextView getRemarkText(WeShopAroundDetailView v) {
		return v.remarkText;
	}

	public static TextView getDiscountBadge(WeShopAroundDetailView v) {
		return v.discountBadge;
	}
}
