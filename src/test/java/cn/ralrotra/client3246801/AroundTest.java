/*
 * Robolectric tests drive the shops-around list, its detail page, the map card and the two map
 * screens against the stub server that AppTestSupport.server() starts before each test. Every test
 * begins from a fresh BaseActivity held in home. The helpers open screens through
 * DialogHelper.openAction and then build the activity that call recorded, so screens run in the
 * order the app would run them. Asynchronous loads are awaited with AppTestSupport.waitUntil on
 * adapter counts, loading flags or alert text, and connectivity and location providers are
 * switched through Robolectric shadows between steps.
 */
package cn.ralrotra.client3246801;

import static cn.ralrotra.client3246801.AppTestSupport.action;
import static cn.ralrotra.client3246801.AppTestSupport.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.ralrotra.client3246801.view.CListGMapView;
import cn.ralrotra.client3246801.view.CListMapView;
import cn.ralrotra.client3246801.view.WeShopAroundDetailView;
import cn.ralrotra.client3246801.view.WeShopAroundView;
import unnamed.AroundCategory;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.ShopListLoadTask;

@RunWith(RobolectricTestRunner.class)
public class AroundTest {
	/**
	 * Launcher screen rebuilt before every test; actions are opened from it, and its container is
	 * the host when a view is embedded instead of started.
	 */
	private BaseActivity home;

	@Before
	public void start() throws Exception {
		// The server comes up before home is built, so every request the tests trigger has
		// something to answer it; setup() then takes home through create, start and resume.
		AppTestSupport.server();
		home = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** The screen that the activity started, run as the app runs it. */
	private BaseActivity next(android.app.Activity from) throws Exception {
		// The start may follow a background load, so the test waits for the intent to be recorded;
		// peek leaves it queued so getNextStartedActivity below can take it.
		AppTestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Robolectric only records started intents, so the screen is built here from that intent
		// to run it as the app would.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Opens action 280 from home as its own screen and returns the first child of that screen's
	 * container, which the callers treat as the list view.
	 */
	private WeShopAroundView openList() throws Exception {
		DialogHelper.openAction(home, action(280, ""), null);
		BaseActivity screen = next(home);
		return (WeShopAroundView) screen.container.getChildAt(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void shopsAroundOpenWithRowsOnAScreenOrEmbedded() throws Exception {
		WeShopAroundView view = openList();
		assertEquals("Shops around me", WeShopAroundView.getActivity(view).titleText.getText().toString());
		ListView list = WeShopAroundView.getListView(view);
		// The stub's first page holds ten shops.
		assertEquals(10, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Shop 1", text(first, R.id.around_shop_name));
		assertEquals("营业时间: 9:00-21:00", text(first, R.id.around_shop_hours));
		assertEquals("1 Dongcheng Road", text(first, R.id.around_shop_address));
		assertEquals("折", text(first, R.id.around_shop_discount));
		// Passing the first row back as convertView checks that recycled rows are rebound: the
		// discount badge shown for Shop 1 must become INVISIBLE for Shop 2, then show again for
		// the third shop, whose missing hours fall back to 暂无.
		View second = list.getAdapter().getView(1, first, list);
		assertEquals(View.INVISIBLE, second.findViewById(R.id.around_shop_discount).getVisibility());
		View third = list.getAdapter().getView(2, second, list);
		assertEquals("营业时间: 暂无", text(third, R.id.around_shop_hours));
		assertEquals(View.VISIBLE, third.findViewById(R.id.around_shop_discount).getVisibility());

		// The form with -1 and home.container embeds the list in the current screen instead of
		// starting a new one, so the test waits for it to appear as the container's single child.
		DialogHelper.openAction(home, action(280, ""), null, -1, home.container);
		AppTestSupport.waitUntil(() -> home.container.getChildCount() == 1);
		assertTrue(home.container.getChildAt(0) instanceof WeShopAroundView);
	}

	@Test
	public void shopsAroundReportNoNetworkAFailedStatusAndAnError() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved so the network can be put back for the task runs later in the same test.
		android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network the open stops before loading and shows the no_network string as
		// an alert.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		DialogHelper.openAction(home, action(280, ""), null);
		AppTestSupport.waitUntil(() -> alertMessage() != null);
		assertEquals(home.getString(R.string.no_network), alertMessage());
		shadowOf(connectivity).setActiveNetworkInfo(online);

		// The task is built directly with a one-entry district list; ID 99 is one the stub answers
		// with the "No such district." message, which the task shows as it is.
		ArrayList districts = new ArrayList();
		districts.add(new AroundCategory(new JsonNode("{\"ID\":99,\"Name\":\"Far away\"}")));
		new ShopListLoadTask(home, action(280, ""), 0, districts, 1, null, null, null).execute();
		AppTestSupport.waitUntil(() -> "No such district.".equals(alertMessage()));
		// The raw ArrayList lets a String take the district slot; the task then ends with the
		// generic tip_alert_error text rather than a server message.
		districts.set(0, "not a district");
		new ShopListLoadTask(home, action(280, ""), 0, districts, 1, null, null, null).execute();
		AppTestSupport.waitUntil(() -> home.getString(R.string.tip_alert_error).equals(alertMessage()));
	}

	@Test
	public void listPagesSearchesAndFiltersByDistrict() throws Exception {
		WeShopAroundView view = openList();
		ListView list = WeShopAroundView.getListView(view);
		// onScroll(first 5, visible 5, total 10) reaches the end because 5 + 5 == 10; that loads
		// page 2, whose three rows bring the count to 13.
		WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 13);
		assertEquals(2, WeShopAroundView.getCurrentPage(view));

		// Tapping the search box hides the search icon.
		WeShopAroundView.getSearchInput(view).performClick();
		assertEquals(View.GONE, WeShopAroundView.getSearchIcon(view).getVisibility());
		WeShopAroundView.getSearchInput(view).setText("Shop 1");
		// Submitting with IME_ACTION_SEARCH replaces the rows with the five matches for "Shop 1";
		// waiting for isLoading to clear as well makes sure nothing is still arriving before the
		// next step.
		WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 5 && !WeShopAroundView.isLoading(view));
		// Emptying the box with no search action restores the unfiltered first page of ten rows.
		WeShopAroundView.getSearchInput(view).setText("");
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 10 && !WeShopAroundView.isLoading(view));
		// a search cleared while it loads ends with the first page alone, the list told of each change
		WeShopAroundView.getSearchInput(view).setText("Shop 1");
		WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Gives the list a size so adapter updates during the pending search reach a laid-out
		// view.
		list.layout(0, 0, 480, 800);
		WeShopAroundView.getSearchInput(view).setText("");
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 10 && !WeShopAroundView.isLoading(view));
		// Sleeping and then idling the main looper lets any late result of the cleared search be
		// delivered; the count must still be the first page's 10.
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(10, list.getAdapter().getCount());
		// a page that fails to load loads on the next scroll
		AppTestSupport.offline();
		// 3 + 7 == 10, so this scroll also touches the end of the list.
		WeShopAroundView.getScrollListener(view).onScroll(list, 3, 7, 10);
		AppTestSupport.waitUntil(() -> WeShopAroundView.getCurrentPage(view) == 1 && !WeShopAroundView.isLoading(view));
		AppTestSupport.online();
		// 2 + 8 == 10 touches the end again, and this time page 2 loads and the list grows to 13.
		WeShopAroundView.getScrollListener(view).onScroll(list, 2, 8, 10);
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 13);

		// The category text opens a popup whose content view is the ListView of districts.
		WeShopAroundView.getCategoryText(view).performClick();
		assertTrue(WeShopAroundView.getCategoryPopup().isShowing());
		ListView districts = (ListView) WeShopAroundView.getCategoryPopup().getContentView();
		// Choosing row 2 closes the popup, shows Haidian as the filter and reloads the list with
		// that district's four shops.
		districts.performItemClick(districts.getAdapter().getView(2, null, districts), 2, 2);
		assertFalse(WeShopAroundView.getCategoryPopup().isShowing());
		assertEquals("Haidian", WeShopAroundView.getCategoryText(view).getText().toString());
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 4 && !WeShopAroundView.isLoading(view));
		// An unknown district is appended to the view's own category list and chosen at index 3;
		// passing a null view is enough for the click, and after the server's error the loading
		// flag must be cleared.
		WeShopAroundView.getCategories(view).add(new AroundCategory(new JsonNode("{\"ID\":99,\"Name\":\"Far away\"}")));
		districts.performItemClick(null, 3, 3);
		AppTestSupport.waitUntil(() -> "No such district.".equals(alertMessage()));
		assertFalse(WeShopAroundView.isLoading(view));
	}

	/**
	 * Taps the first row, Shop 1, builds the screen the list's activity started, and returns the
	 * first child of its container as the detail view.
	 */
	private WeShopAroundDetailView openDetail() throws Exception {
		WeShopAroundView view = openList();
		ListView list = WeShopAroundView.getListView(view);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		BaseActivity screen = next(WeShopAroundView.getActivity(view));
		return (WeShopAroundDetailView) screen.container.getChildAt(0);
	}

	@Test
	public void tappingAShopShowsItsDetailAndDials() throws Exception {
		WeShopAroundDetailView detail = openDetail();
		BaseActivity screen = WeShopAroundDetailView.getActivity(detail);
		// The detail arrives asynchronously, so the title is awaited before any field is read.
		AppTestSupport.waitUntil(() -> "Shop 1".equals(screen.titleText.getText().toString()));
		assertEquals("Shop 1", WeShopAroundDetailView.getNameText(detail).getText().toString());
		assertEquals("营业时间: 9:00-21:00", WeShopAroundDetailView.getHoursText(detail).getText().toString());
		assertEquals("1 Dongcheng Road", WeShopAroundDetailView.getAddressText(detail).getText().toString());
		assertEquals("Shop 1 sells fresh goods.", WeShopAroundDetailView.getIntroText(detail).getText().toString());
		assertEquals("Discount on weekdays.", WeShopAroundDetailView.getRemarkText(detail).getText().toString());
		assertEquals("折", WeShopAroundDetailView.getDiscountBadge(detail).getText().toString());
		// The page body is loaded as a data: URL holding HTML.
		assertTrue(shadowOf(WeShopAroundDetailView.getWebView(detail)).getLastLoadedUrl().startsWith("data:text/html"));
		// Tapping the phone starts ACTION_DIAL with a tel: URI, which opens the dialer with the
		// number filled in.
		WeShopAroundDetailView.getPhoneText(detail).performClick();
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-60001001", dial.getDataString());
	}

	@Test
	public void detailPageHandlesLinksAlertsDownloadsAndErrors() throws Exception {
		WeShopAroundDetailView detail = openDetail();
		BaseActivity screen = WeShopAroundDetailView.getActivity(detail);
		screen.onResume();
		WebView web = WeShopAroundDetailView.getWebView(detail);
		// Plain http links return false, so the WebView loads them itself; actiongroup: links are
		// taken over by the app, and group 3 makes the stub answer "No such group.".
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8093/x"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:3"));
		AppTestSupport.waitUntil(() -> "No such group.".equals(alertMessage()));
		// A JavaScript alert from the page is shown as the app's own alert with the same message;
		// the JsResult callback here does nothing.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Welcome", new android.webkit.JsResult(result -> { }));
		assertEquals("Welcome", alertMessage());
		// A download first asks with confirm_download; the positive button closes the dialog and
		// starts an activity whose data is the download URL.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:8093/f.apk", "", "", "", 1);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.confirm_download), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitUntil(() -> !ask.isShowing());
		assertEquals("http://127.0.0.1:8093/f.apk", shadowOf(screen).getNextStartedActivity().getDataString());
		// A load error with code -2 and description "host lookup" becomes a toast of
		// page_load_error followed by ": " and the description.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://x");
		AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(screen.getString(R.string.page_load_error) + ": host lookup", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopDetailReportsAnUnknownShopAndNoNetwork() throws Exception {
		// Action 281 carries a shop ID: ID 99 ends in the anction_handle_error alert, and with no
		// network ID 1 ends in error_network_connect_text.
		DialogHelper.openAction(home, action(281, "99"), null);
		AppTestSupport.waitUntil(() -> alertMessage() != null);
		assertEquals(home.getString(R.string.anction_handle_error), alertMessage());
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		DialogHelper.openAction(home, action(281, "1"), null);
		AppTestSupport.waitUntil(() -> home.getString(R.string.error_network_connect_text).equals(alertMessage()));
	}

	@Test
	public void shopPageOpensItsMapCardAndTheMaps() throws Exception {
		WeShopAroundDetailView detail = openDetail();
		BaseActivity screen = WeShopAroundDetailView.getActivity(detail);
		WebView web = WeShopAroundDetailView.getWebView(detail);
		// The data URL is percent-encoded, so it is decoded before searching for href="action:..."
		// links; each find() moves on to the next link in page order.
		Matcher link = Pattern.compile("href=\"(action:[^\"]+)")
				.matcher(URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8"));
		link.find();
		// The first action link opens the map card, a MapCardActivity built from the recorded
		// intent.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
		AppTestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		MapCardActivity activity = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		assertEquals("Shop 1", activity.titleText.getText().toString());
		assertEquals("Shop 1", ((TextView) activity.findViewById(R.id.map_card_name)).getText().toString());
		assertEquals("1 Dongcheng Road", ((TextView) activity.findViewById(R.id.map_card_address)).getText().toString());
		assertEquals("Shop 1 of Dongcheng", ((TextView) activity.findViewById(R.id.map_card_summary)).getText().toString());
		assertEquals("010-60001001", ((TextView) activity.findViewById(R.id.map_card_phone)).getText().toString());
		// The card's dial button starts a tel: intent for the same number it shows.
		activity.findViewById(R.id.map_card_dial).performClick();
		assertEquals("tel:010-60001001", shadowOf(activity).getNextStartedActivity().getDataString());
		// The next two links, in this order, start CListGMapView and then CListMapView, so the
		// loop depends on the page listing them after the card link.
		for (Class<?> map : new Class<?>[] { CListGMapView.class, CListMapView.class }) {
			link.find();
			shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
			assertEquals(map.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void locateButtonTogglesMyLocation() throws Exception {
		CListGMapView map = Robolectric.buildActivity(CListGMapView.class).setup().get();
		LocationManager locations = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, the first click still enters the locating state but sends the
		// user to the system location settings.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		View button = CListGMapView.getLocateButton(map);
		button.performClick();
		AppTestSupport.waitUntil(() -> CListGMapView.isLocating(map));
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
		// The button background follows the state, ic_locate_selected while locating and
		// ic_locate_normal otherwise, and the compass is switched on and off with it.
		assertEquals(R.drawable.ic_locate_selected, shadowOf(button.getBackground()).getCreatedFromResId());
		assertTrue(CListGMapView.getMap(map).getUiSettings().isCompassEnabled());
		button.performClick();
		AppTestSupport.waitUntil(() -> !CListGMapView.isLocating(map));
		assertFalse(CListGMapView.getMap(map).isMyLocationEnabled());
		assertFalse(CListGMapView.getMap(map).getUiSettings().isCompassEnabled());
		assertEquals(R.drawable.ic_locate_normal, shadowOf(button.getBackground()).getCreatedFromResId());

		// With GPS on but no known fix, the button still toggles on and off.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		button.performClick();
		AppTestSupport.waitUntil(() -> CListGMapView.isLocating(map));
		button.performClick();
		AppTestSupport.waitUntil(() -> !CListGMapView.isLocating(map));
		// Once GPS has 39.9, 116.4 as its last known fix, turning locating on enables my-location
		// and moves the camera to that point at zoom 14.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.4);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		button.performClick();
		AppTestSupport.waitUntil(() -> CListGMapView.isLocating(map));
		assertTrue(CListGMapView.getMap(map).isMyLocationEnabled());
		assertEquals(39.9, CListGMapView.getMap(map).getCameraPosition().target.latitude, 1e-6);
		assertEquals(14f, CListGMapView.getMap(map).getCameraPosition().zoom, 0);
	}

	@Test
	public void baiduMapFollowsTheScreenAndReportsEngineProblems() throws Exception {
		ActivityController<CListMapView> controller = Robolectric.buildActivity(CListMapView.class).setup();
		// Setting up the map screen under test shows the network_error toast and leaves
		// MyApplication.instance.permissionOk false.
		assertEquals(home.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.instance.permissionOk);
		// A zoom of 16 set before pausing goes into the saved Bundle, and a new CListMapView built
		// from that Bundle must read back 16.
		CListMapView.getMapView().setZoomLevel(16);
		Bundle state = new Bundle();
		controller.pause().saveInstanceState(state);
		// Pausing the activity pauses the map view as well.
		assertTrue(CListMapView.getMapView().isPaused());
		Robolectric.buildActivity(CListMapView.class).create(state).start().restoreInstanceState(state);
		assertEquals(16f, CListMapView.getMapView().getZoomLevel(), 0);

		// a granted key (code 0) is no error: only the missing network is told
		ShadowToast.reset();
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// Initialising the map manager again with no network and then resuming must produce
		// exactly one toast, the network_error one.
		MyApplication.instance.mapManager.init("key", new unnamed.GeneralListener());
		controller.resume();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(home.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}
}
