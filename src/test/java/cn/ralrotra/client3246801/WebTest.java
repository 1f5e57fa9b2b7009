/*
 * Robolectric tests for HtmlModeActivity, the web screen that main opens when the stub server's
 * home data asks for web mode. Every test first builds main against the stub server with the
 * WebEndpoints fields set, takes the intent main starts, and builds the web activity from that
 * intent. The tests then drive the shadow WebView (its back and reload counters, installed clients
 * and JavaScript interface) and the main looper. They check the toolbar, the floating controls,
 * the ad overlay, dialogs, the file chooser and the handling of child results.
 */
package cn.ralrotra.client3246801;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import stubserver.Json;
import stubserver.WebEndpoints;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
	private HtmlModeActivity activity;
	private WebView webView;

	/**
	 * WebEndpoints fields are static, so clearing them after each test keeps one test's web mode
	 * or ad data out of the next.
	 */
	@After
	public void reset() {
		WebEndpoints.webModeInfo = null;
		WebEndpoints.advInfo = null;
	}

	/** Starts the app with the home data saying web mode, and the web screen that main opens. */
	private void open(boolean fullScreen, Map<String, Object> adv) throws Exception {
		// setup() runs create, start and resume, and waitUntil then polls until webView is set.
		// Each call builds a fresh main and web activity, so a test may call open again to start
		// over.
		activity = Robolectric.buildActivity(HtmlModeActivity.class, webIntent(fullScreen, adv)).setup().get();
		AppTestSupport.waitUntil(() -> activity.webView != null);
		webView = activity.webView;
	}

	/** The web screen's intent that main starts. */
	private Intent webIntent(boolean fullScreen, Map<String, Object> adv) throws Exception {
		// The endpoint data must be set before main is built, because main's start picks the next
		// screen from it. The assert below fails the test early if main chose another activity.
		AppTestSupport.server();
		WebEndpoints.webModeInfo = WebEndpoints.webMode(fullScreen, true, true);
		WebEndpoints.advInfo = adv;
		main home = Robolectric.buildActivity(main.class).setup().get();
		// peekNextStartedActivity only looks and leaves the intent in place;
		// getNextStartedActivity then removes it from the queue.
		AppTestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private ShadowWebView web() {
		return shadowOf(webView);
	}

	/**
	 * Down and event times and meta state are 0 and x is fixed at 10, so only y changes between
	 * calls, which is all the vertical drag checks need.
	 */
	private void touch(View view, int action, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	/**
	 * The main looper is idled first so that work posted by the last action has run before the
	 * newest dialog is read.
	 */
	private AlertDialog latestDialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void mainStartsTheWebAppWithToolbarBridgeAndStartPage() throws Exception {
		open(true, null);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(View.GONE, activity.findViewById(R.id.web_menu).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.content_layout).getVisibility());
		assertEquals(WebEndpoints.webModeInfo.get("StartUrl"), web().getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// The shadow WebView loads nothing, so onPageFinished is called by hand; network images
		// stay blocked until that call and are unblocked by it.
		assertTrue(webView.getSettings().getBlockNetworkImage());
		web().getWebViewClient().onPageFinished(webView, web().getLastLoadedUrl());
		assertTrue(!webView.getSettings().getBlockNetworkImage());
		// The activity title is a fixed prefix followed by the page title.
		assertEquals("WeShop-" + webView.getTitle(), activity.getTitle().toString());
		// With canGoBack true, the back button navigates back instead of asking to quit, so it
		// adds one goBack while refresh adds one reload.
		web().setCanGoBack(true);
		activity.findViewById(R.id.web_back).performClick();
		activity.findViewById(R.id.web_refresh).performClick();
		assertEquals(1, web().getGoBackInvocations());
		assertEquals(1, web().getReloadInvocations());
		((JavascriptInterface) web().getJavascriptInterface("zhuievent")).openAction("{\"ActionType\":0}");
		assertEquals(activity.getString(R.string.anction_handle_error), message(latestDialog()));
		((JavascriptInterface) web().getJavascriptInterface("zhuievent")).openAction("{\"ActionType\":7002}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60234, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void adIconOpensItsActionOrFadesOut() throws Exception {
		// Three runs each rebuild the activity: a clickable ad with one action, a timed ad, and an
		// icon that fails to load.
		String icon = "http://127.0.0.1:8093/icons/ad.png";
		open(false, Json.map("IconUrl", icon, "LinkType", 0, "ShowTime", 3, "Actions",
				Arrays.asList(Json.map("ActionType", 0, "Title", "Ad"))));
		View overlay = activity.findViewById(R.id.content_layout);
		View ad = activity.findViewById(R.id.ad_image);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// The cached icon file, named from the prefix, the cache key of the URL and ".png", shows
		// that the icon was stored before the overlay was shown.
		assertTrue(activity.getFileStreamPath("ZHUI_ICONCACHE_" + unnamed.BitmapUtils.getCacheKey(icon) + ".png").exists());
		// Clicking the ad hides the overlay and runs its ActionType 0 action, which shows the same
		// error dialog as the bridge.
		ad.performClick();
		assertEquals(View.GONE, overlay.getVisibility());
		assertEquals(activity.getString(R.string.anction_handle_error), message(latestDialog()));

		open(false, Json.map("IconUrl", icon, "LinkType", 1, "ShowTime", 3));
		View overlay2 = activity.findViewById(R.id.content_layout);
		assertEquals(View.VISIBLE, overlay2.getVisibility());
		// With ShowTime 3, advancing the looper clock by 3 seconds is enough for the overlay to
		// hide.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, overlay2.getVisibility());

		open(false, Json.map("IconUrl", "http://127.0.0.1:8093/missing.png", "LinkType", 0));
		// A missing icon hides the overlay with no click and no clock advance, so waitUntil only
		// polls for it.
		AppTestSupport.waitUntil(() -> activity.findViewById(R.id.content_layout).getVisibility() == View.GONE);
	}

	@Test
	public void floatingControlsMoveTogetherAndAct() throws Exception {
		open(true, null);
		View home = activity.findViewById(R.id.web_home);
		View close = activity.findViewById(R.id.action_icon);
		View toolbar = activity.findViewById(R.id.web_toolbar);
		// A touch on the page swaps the toolbar for the floating home and close buttons.
		touch(webView, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, toolbar.getVisibility());
		assertEquals(View.VISIBLE, home.getVisibility());
		// Both buttons are laid out with their top at 100, so later moves can be read from getTop.
		home.layout(0, 100, 48, 148);
		close.layout(200, 100, 248, 148);
		// The drag goes from y 120 to 170, a move of 50 down, and both buttons end with their top
		// at 150. No dialog appears, so a drag does not count as a tap.
		touch(home, MotionEvent.ACTION_DOWN, 120);
		touch(home, MotionEvent.ACTION_MOVE, 170);
		touch(home, MotionEvent.ACTION_UP, 170);
		assertEquals(150, home.getTop());
		assertEquals(150, close.getTop());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Dragging close from 160 to 100 moves it 60 up, so 150 − 60 gives 90, and home moves with
		// it.
		touch(close, MotionEvent.ACTION_DOWN, 160);
		touch(close, MotionEvent.ACTION_MOVE, 100);
		touch(close, MotionEvent.ACTION_UP, 100);
		assertEquals(90, home.getTop());
		assertEquals(View.GONE, toolbar.getVisibility());
		web().setCanGoBack(true);
		// A tap is a down and an up at the same y. Home goes back while canGoBack is true;
		// otherwise it asks to quit, and the negative button only dismisses the question.
		touch(home, MotionEvent.ACTION_DOWN, 100);
		touch(home, MotionEvent.ACTION_UP, 100);
		assertEquals(1, web().getGoBackInvocations());
		web().setCanGoBack(false);
		touch(home, MotionEvent.ACTION_DOWN, 100);
		touch(home, MotionEvent.ACTION_UP, 100);
		AlertDialog quit = latestDialog();
		assertEquals(activity.getString(R.string.confirm_quit), message(quit));
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(!latestDialog().isShowing());
		// A tap on close brings the toolbar back and hides both floating buttons.
		touch(close, MotionEvent.ACTION_DOWN, 100);
		touch(close, MotionEvent.ACTION_UP, 100);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.GONE, home.getVisibility());
		assertEquals(View.GONE, close.getVisibility());
	}

	@Test
	public void quitQuestionsAndBackKey() throws Exception {
		// Only create() runs and the looper is not idled, so the 3-second ad is still pending when
		// back is pressed. That press finishes the activity at once.
		HtmlModeActivity waiting = Robolectric.buildActivity(HtmlModeActivity.class,
				webIntent(false, Json.map("IconUrl", "http://127.0.0.1:8093/icons/ad.png", "ShowTime", 3))).create().get();
		waiting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(waiting.isFinishing());
		// The shadow's canGoBack starts false, so the toolbar's back and home buttons both ask to
		// quit.
		open(false, null);
		activity.findViewById(R.id.web_back).performClick();
		AlertDialog back = latestDialog();
		assertEquals(activity.getString(R.string.confirm_quit), message(back));
		back.dismiss();
		activity.findViewById(R.id.web_home).performClick();
		assertEquals(activity.getString(R.string.confirm_quit), message(latestDialog()));
		web().setCanGoBack(true);
		// The back key goes back while it can. Otherwise it finishes without asking, unlike the
		// toolbar buttons.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web().getGoBackInvocations());
		web().setCanGoBack(false);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fileUploadReturnsThePickedFileOrNone() throws Exception {
		open(false, null);
		WebChromeClient chrome = web().getWebChromeClient();
		// One-slot arrays act as holders that the lambda can write, since locals captured by a
		// lambda must stay unchanged.
		Uri[][] got = new Uri[1][];
		boolean[] called = new boolean[1];
		ValueCallback<Uri[]> callback = value -> {
			called[0] = true;
			got[0] = value;
		};
		chrome.onShowFileChooser(webView, callback, params("image/*"));
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		// The chooser starts with request code 1, and its wrapped intent carries the page's accept
		// type.
		assertEquals(1, chooser.requestCode);
		assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		Uri picked = Uri.parse("content://pictures/1");
		shadowOf(activity).callOnActivityResult(1, HtmlModeActivity.RESULT_OK, new Intent().setData(picked));
		assertEquals(picked, got[0][0]);
		chrome.onShowFileChooser(webView, callback, params(""));
		chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("*/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		called[0] = false;
		// A cancelled pick with no data still calls the callback, once, with null, so the page is
		// not left waiting.
		shadowOf(activity).callOnActivityResult(1, HtmlModeActivity.RESULT_CANCELED, null);
		assertTrue(called[0]);
		assertNull(got[0]);
	}

	/**
	 * getAcceptTypes is the only value these checks depend on; the other methods return fixed
	 * defaults.
	 */
	private WebChromeClient.FileChooserParams params(String type) {
		return new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { type }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		};
	}

	@Test
	public void jsAlertAndDownloadAsk() throws Exception {
		open(false, null);
		// JsResult's constructor and its ResultReceiver type are hidden, so both are reached by
		// reflection. The proxy receiver does nothing when the dialog confirms or cancels the
		// result.
		Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
		Object receiver = java.lang.reflect.Proxy.newProxyInstance(receiverType.getClassLoader(),
				new Class<?>[] { receiverType }, (proxy, method, args) -> null);
		JsResult result = ReflectionHelpers.callConstructor(JsResult.class,
				ReflectionHelpers.ClassParameter.from(receiverType, receiver));
		// onJsAlert returns true, meaning the client handles the alert itself by showing the
		// page's message in a dialog.
		assertTrue(web().getWebChromeClient().onJsAlert(webView, "", "Hello page", result));
		AlertDialog alert = latestDialog();
		assertEquals("Hello page", message(alert));
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A download first asks for confirmation; the positive button then starts ACTION_VIEW on
		// the download URL.
		web().getDownloadListener().onDownloadStart("http://127.0.0.1:8093/file.zip", "", "", "application/zip", 1);
		AlertDialog ask = latestDialog();
		assertEquals(activity.getString(R.string.download_confirm), message(ask));
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:8093/file.zip", view.getDataString());
	}

	@Test
	public void childResultsFinishReloadOrGoHome() throws Exception {
		open(false, null);
		// For request 60234, result 2 reloads the page, 7 starts main with CLEAR_TOP and
		// SINGLE_TOP, and 8 starts main with RELOAD set to true. Result 6 sets result code 2 and
		// finishes.
		shadowOf(activity).callOnActivityResult(60234, 2, null);
		assertEquals(1, web().getReloadInvocations());
		shadowOf(activity).callOnActivityResult(60234, 7, null);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		shadowOf(activity).callOnActivityResult(60234, 8, null);
		assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("RELOAD", false));
		shadowOf(activity).callOnActivityResult(60234, 6, null);
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		// The activity above is finishing, so result 1 is tried on a fresh one, where it also
		// finishes.
		open(false, null);
		shadowOf(activity).callOnActivityResult(60234, 1, null);
		assertTrue(activity.isFinishing());
	}
}
