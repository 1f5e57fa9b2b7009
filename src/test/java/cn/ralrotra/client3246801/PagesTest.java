/*
 * Robolectric tests for pages opened from the home activity: module pages (native and HTML), the
 * content reader with its toolbar, menu and share, and action pages with rows, checkboxes and a
 * comment box. start() waits until home has shown its own first module page, so that its loading
 * does not mix with the dialogs and starts the tests inspect. It also keeps the server URL from
 * resources for building request URLs and expected values. open() sends an ActionItem through
 * DialogHelper.openAction and builds the started BaseActivity. dialogShown(), click() and
 * message() work on the latest alert dialog. Failure cases use module 9, action 13, reader 29 and
 * action page 28, which the stub server refuses, or point requestUrl at the server's "/gone" path.
 */
package cn.ralrotra.client3246801;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import cn.ralrotra.client3246801.view.ActionView;
import cn.ralrotra.client3246801.view.ContentShowView;
import cn.ralrotra.client3246801.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.CheckBoxLayout;
import unnamed.CommentInputLayout;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.ModulePage;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	private main home;
	private String server;

	@Before
	public void start() throws Exception {
		AppTestSupport.server();
		home = Robolectric.buildActivity(main.class).setup().get();
		// The home page loads asynchronously. Asserting before it lands would let its work race
		// each test's own dialogs and starts.
		AppTestSupport.waitUntil(() -> home.container.getChildAt(0) instanceof ModulePageView);
		server = home.getString(R.string.server_url);
	}

	/**
	 * requestUrl is left unset. Tests that need a failing request set it themselves.
	 */
	private static ActionItem item(int type, int id, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionId = id;
		item.actionParam = param;
		return item;
	}

	/** Opens the action in a new screen, as the app does, and returns that screen. */
	private BaseActivity open(ActionItem item) throws Exception {
		// This is the three-argument openAction: no request code and no container. A lambda cannot
		// assign a local variable, so a one-element array carries the intent caught inside the
		// wait out to the caller.
		DialogHelper.openAction(home, item, null);
		Intent[] started = new Intent[1];
		AppTestSupport.waitUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
	}

	private static AlertDialog dialogShown() throws Exception {
		// The isShowing check keeps a dialog that was already dismissed, but is still the latest
		// one, from counting as the new dialog.
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling runs the work that the button posts, such as a follow-up dialog or finishing the
		// screen, before the caller asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void modulePageOpensInNewScreenForResultOrEmbedded() throws Exception {
		// Opening a module page without a container shows a LoadingDialog while the page loads. It
		// then starts a new screen for a result, with the page and exactly
		// FLAG_ACTIVITY_NO_HISTORY, and hides the loading dialog.
		DialogHelper.openAction(home, item(1, 10, "&ModuleID=1"), null);
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
		AppTestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals("News", ((ModulePage) started.getSerializableExtra("ModulePage")).title);
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, started.getFlags());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Even when request code 1 is passed, the screen starts with request code 60234.
		DialogHelper.openAction(home, item(1, 10, "&ModuleID=2"), null, 1, null);
		AppTestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		assertEquals(60234, shadowOf(home).getNextStartedActivityForResult().requestCode);
		// Passing -1 and a container embeds the page as a child instead of starting a screen.
		// Clearing the container first makes a child count of 1 mean the new page.
		home.container.removeAllViews();
		DialogHelper.openAction(home, item(1, 10, "&ModuleID=2"), null, -1, home.container);
		AppTestSupport.waitUntil(() -> home.container.getChildCount() == 1);
		assertTrue(home.container.getChildAt(0) instanceof ModulePageView);
	}

	@Test
	public void modulePageFailuresShowTheServerMessageOrTheGenericError() throws Exception {
		// A refusal from the server shows the server's own text. A request to the "/gone" path
		// shows the generic tip_alert_error instead.
		DialogHelper.openAction(home, item(1, 13, "&ModuleID=9"), null);
		assertEquals("This page is closed.", message(dialogShown()));
		dialogShown().dismiss();
		ActionItem gone = item(1, 13, "&ModuleID=1");
		gone.requestUrl = server + "/gone";
		DialogHelper.openAction(home, gone, null);
		assertEquals(home.getString(R.string.tip_alert_error), message(dialogShown()));
	}

	@Test
	public void nativeAndHtmlModulePagesShowAndTheirLinksAct() throws Exception {
		BaseActivity screen = open(item(1, 10, "&ModuleID=1"));
		ModulePageView news = (ModulePageView) screen.container.getChildAt(0);
		ViewGroup modules = (ViewGroup) ModulePageView.getModuleLayout(news);
		// On a native page the module layout is shown and the web view is hidden. The layout's
		// background image arrives later as a BitmapDrawable.
		assertEquals(View.VISIBLE, modules.getVisibility());
		assertEquals(View.GONE, ModulePageView.getWebView(news).getVisibility());
		assertEquals("Today's story", ((TextView) modules.getChildAt(0)).getText().toString());
		assertEquals("News", screen.titleText.getText().toString());
		AppTestSupport.waitUntil(() -> modules.getBackground() instanceof BitmapDrawable);

		home.container.removeAllViews();
		DialogHelper.openAction(home, item(1, 11, "&ModuleID=2"), null, -1, home.container);
		AppTestSupport.waitUntil(() -> home.container.getChildCount() == 1);
		WebView web = ModulePageView.getWebView((ModulePageView) home.container.getChildAt(0));
		// HTML pages are loaded as data with the server URL as the base. Network images are
		// blocked until onPageFinished turns them back on.
		ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
		assertEquals(server, loaded.baseUrl);
		assertTrue(loaded.data.contains("<h1>Shop</h1>"));
		assertTrue(web.getSettings().getBlockNetworkImage());
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageFinished(web, "about:blank");
		assertFalse(web.getSettings().getBlockNetworkImage());
		// A mailto link is handed to an ACTION_VIEW intent and reported as handled. A server URL
		// returns false, so the web view loads it itself.
		assertTrue(client.shouldOverrideUrlLoading(web, "mailto:shop@localhost"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
		assertFalse(client.shouldOverrideUrlLoading(web, server + "/client/Home.json"));
		// Clearing the queued starts makes the next peek wait for the start made by the action
		// link, not an older one.
		shadowOf(home).clearNextStartedActivities();
		// An "action:" URL is parsed into an ActionItem from its query parameters and opened like
		// any action, here the News module page with request code 60234. "actiongroup:1" opens a
		// list dialog instead, and the test expects "Me" at index 1.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:?ActionType=1&ActionParam=%26ModuleID%3D1&Title=News"));
		AppTestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult linked = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(60234, linked.requestCode);
		assertEquals("News", ((ModulePage) linked.intent.getSerializableExtra("ModulePage")).title);
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		assertEquals("Me", shadowOf(dialogShown()).getItems()[1].toString());
		// A download asks confirm_download first. Accepting it starts a view intent for the file's
		// URL from MyApplication.currentActivity, not from home.
		shadowOf(web).getDownloadListener().onDownloadStart(server + "/files/catalog.pdf", "", "", "", 1);
		AlertDialog ask = dialogShown();
		assertEquals(home.getString(R.string.confirm_download), message(ask));
		click(ask, DialogInterface.BUTTON_POSITIVE);
		assertEquals(server + "/files/catalog.pdf", shadowOf(MyApplication.currentActivity).getNextStartedActivity().getDataString());
	}

	@Test
	public void modulePageReloadOffersActionsAndRetry() throws Exception {
		DialogHelper.openAction(home, item(1, 10, "&ModuleID=1"), null);
		AppTestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The ActionItem extra is replaced with a failing one while the ModulePage extra still
		// shows News. Returning from a module then makes the screen's reload fail, and the test
		// expects a dialog of actions with Reload.
		intent.putExtra("ActionItem", item(1, 13, "&ModuleID=9"));
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		openModuleAndReturn(screen);
		AlertDialog failed = dialogShown();
		assertEquals("[News, Reload, Cancel]", java.util.Arrays.toString(shadowOf(failed).getItems()));
		// Item 1 is Reload. Because the action still fails, a new dialog titled with the server's
		// message replaces the first one.
		shadowOf(failed).clickOnItem(1);
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
		assertEquals("This page is closed.", shadowOf(dialogShown()).getTitle().toString());
		dialogShown().dismiss();

		ActionItem gone = item(1, 13, "&ModuleID=1");
		gone.requestUrl = server + "/gone";
		// A missing page reports its HTTP status in the message. Accepting it opens another
		// dialog, and its negative button finishes the screen.
		intent.putExtra("ActionItem", gone);
		screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		openModuleAndReturn(screen);
		AlertDialog error = dialogShown();
		assertTrue(message(error).contains("HTTP 404"));
		click(error, DialogInterface.BUTTON_POSITIVE);
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != error);
		click(dialogShown(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
	}

	/** Opens the first module of the screen's page, as a tap does, and comes back from it. */
	private static void openModuleAndReturn(BaseActivity screen) {
		// Module 0 is tapped, its for-result start is checked for request code 60234, and the
		// screen then receives result code 2. The tests around this expect that result to make the
		// screen reload its own action.
		ViewGroup modules = (ViewGroup) ModulePageView.getModuleLayout((ModulePageView) screen.container.getChildAt(0));
		modules.getChildAt(0).performClick();
		ShadowActivity.IntentForResult child = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(60234, child.requestCode);
		shadowOf(screen).receiveResult(child.intent, 2, null);
	}

	private static String html(ContentShowView reader) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(reader.webView).getLastLoadDataWithBaseURL();
		// Returns an empty string before anything has loaded, so the contains checks in waits stay
		// false instead of throwing.
		return data == null ? "" : data.data;
	}

	private static void touch(View view, int action, float y) {
		// The down time is 0 for every event. x stays 5 and only y varies.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
	}

	@Test
	public void readerLoadsContentKeepsHistoryAndItsToolbarGoesBack() throws Exception {
		BaseActivity screen = open(item(2, 21, ""));
		ContentShowView reader = (ContentShowView) screen.container.getChildAt(0);
		AppTestSupport.waitUntil(() -> html(reader).contains("A long story."));
		assertTrue(reader.webView.getSettings().getBlockNetworkImage());
		assertEquals("Today's story", screen.titleText.getText().toString());
		WebViewClient client = shadowOf(reader.webView).getWebViewClient();
		client.onPageFinished(reader.webView, "about:blank");
		assertFalse(reader.webView.getSettings().getBlockNetworkImage());
		// doUpdateVisitedHistory stands in for real navigation. After about:blank, /a and /b are
		// visited, back loads /a and forward loads /b. Child 2 reloads, and it is pressed twice
		// with the reload count checked each time.
		client.doUpdateVisitedHistory(reader.webView, "about:blank", false);
		assertFalse(client.shouldOverrideUrlLoading(reader.webView, server + "/a"));
		client.doUpdateVisitedHistory(reader.webView, server + "/a", false);
		client.doUpdateVisitedHistory(reader.webView, server + "/b", false);
		ViewGroup bar = (ViewGroup) ((ViewGroup) reader.getChildAt(0)).getChildAt(1);
		bar.getChildAt(0).performClick();
		assertEquals(server + "/a", shadowOf(reader.webView).getLastLoadedUrl());
		client.doUpdateVisitedHistory(reader.webView, server + "/a", false);
		bar.getChildAt(1).performClick();
		assertEquals(server + "/b", shadowOf(reader.webView).getLastLoadedUrl());
		client.doUpdateVisitedHistory(reader.webView, server + "/b", false);
		bar.getChildAt(2).performClick();
		assertTrue(shadowOf(reader.webView).getReloadInvocations() > 0);
		bar.getChildAt(2).performClick();
		assertTrue(shadowOf(reader.webView).getReloadInvocations() > 0);
		int top = reader.toolbar.getTop();
		// Dragging the toolbar from y 300 to 200 moves it up by 100, but never above 0. For
		// example, a toolbar top of 60 would end at 0.
		touch(reader.toolbar, MotionEvent.ACTION_DOWN, 300);
		touch(reader.toolbar, MotionEvent.ACTION_MOVE, 200);
		touch(reader.toolbar, MotionEvent.ACTION_UP, 200);
		assertEquals(Math.max(0, top - 100), reader.toolbar.getTop());
		// A tap with no movement is not taken as a drag. The test expects it to load /a, as the
		// back button does, while the screen stays open.
		touch(reader.toolbar, MotionEvent.ACTION_DOWN, 200);
		touch(reader.toolbar, MotionEvent.ACTION_UP, 200);
		assertEquals(server + "/a", shadowOf(reader.webView).getLastLoadedUrl());
		assertFalse(screen.isFinishing());

		// Reader 29 fails with a dialog offering only the action group and Cancel. The reader's
		// toolbar sits one level deeper here. Back with nothing to go back to finishes the screen.
		BaseActivity closed = open(item(2, 29, ""));
		AlertDialog failed = dialogShown();
		assertEquals("[Me, Cancel]", java.util.Arrays.toString(shadowOf(failed).getItems()));
		bar = (ViewGroup) ((ViewGroup) ((ViewGroup) closed.container.getChildAt(0)).getChildAt(0)).getChildAt(1);
		bar.getChildAt(0).performClick();
		assertTrue(closed.isFinishing());
	}

	@Test
	public void readerMenuSavesEachOptionAndReloads() throws Exception {
		BaseActivity screen = open(item(2, 21, ""));
		ContentShowView reader = (ContentShowView) screen.container.getChildAt(0);
		AppTestSupport.waitUntil(() -> html(reader).contains("A long story."));
		reader.menu.performClick();
		Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
		// Menu item ids: 2 toggles night mode, saves NightMode in the "htmlshow" preferences and
		// renames itself to day_mode. 3 hides images, 4 adds the original link, and 1 opens the
		// text size list. Each change reloads the HTML, so the waits look for the new style in it.
		menu.performIdentifierAction(2, 0);
		assertTrue(screen.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
		assertEquals(screen.getString(R.string.day_mode), menu.findItem(2).getTitle().toString());
		AppTestSupport.waitUntil(() -> html(reader).contains("#1e1e1e"));
		menu.performIdentifierAction(3, 0);
		AppTestSupport.waitUntil(() -> html(reader).contains("img{display:none}"));
		menu.performIdentifierAction(4, 0);
		AppTestSupport.waitUntil(() -> html(reader).contains("Original: "));
		menu.performIdentifierAction(1, 0);
		// Choosing list item 2 stores TextAppearance_Large as txtSize, and the HTML then uses
		// font-size:22px.
		shadowOf(dialogShown()).clickOnItem(2);
		assertEquals(android.R.style.TextAppearance_Large, screen.getSharedPreferences("htmlshow", 0).getInt("txtSize", 0));
		AppTestSupport.waitUntil(() -> html(reader).contains("font-size:22px"));
		// Item 5 opens the content's JSON URL, with its ActionID, in a view intent. Item 6 must
		// leave the reader open.
		menu.performIdentifierAction(5, 0);
		assertEquals(server + "/client/ContentShow.json?ActionID=21", shadowOf(screen).getNextStartedActivity().getDataString());
		menu.performIdentifierAction(6, 0);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void readerSharesItsItemAndTitle() throws Exception {
		BaseActivity screen = open(item(2, 21, ""));
		ContentShowView reader = (ContentShowView) screen.container.getChildAt(0);
		AppTestSupport.waitUntil(() -> html(reader).contains("A long story."));
		// Sharing starts ShareActivity with the page title and the reader's ActionItem.
		reader.shareButton.performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Today's story", share.getStringExtra("Title"));
		assertEquals(21, ((ActionItem) share.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void actionPageRowsCheckboxesAndCommentCounter() throws Exception {
		BaseActivity screen = open(item(3, 22, ""));
		AppTestSupport.waitUntil(() -> ((ViewGroup) screen.container.getChildAt(0)).getChildCount() > 0);
		ActionView page = (ActionView) screen.container.getChildAt(0);
		((ActionItemLayout) page.getChildAt(0)).actionButton.performClick();
		AppTestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("News", ((ModulePage) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ModulePage")).title);
		CheckBoxLayout box = (CheckBoxLayout) page.getChildAt(1);
		box.checkBox.performClick();
		assertTrue(box.checkBox.isChecked());
		CommentInputLayout comment = (CommentInputLayout) page.getChildAt(2);
		comment.inputField.setText("hello");
		// The counter shows the typed length over 140. Text of 141 characters is cut to 140, and
		// the counter turns 0xFFFF0000.
		assertEquals("5/140", comment.countText.getText().toString());
		comment.inputField.setText(new String(new char[141]).replace('\0', 'x'));
		assertEquals(140, comment.inputField.getText().length());
		assertEquals(0xFFFF0000, comment.countText.getCurrentTextColor());
	}

	@Test
	public void failedActionPageOffersActionsRetryAndClose() throws Exception {
		BaseActivity screen = open(item(3, 28, ""));
		AlertDialog failed = dialogShown();
		// A failed action page offers the action group, Retry and Close. Retry fails again and
		// shows a new dialog, and Close, item 2, finishes the screen.
		assertEquals("[News, Retry, Close]", java.util.Arrays.toString(shadowOf(failed).getItems()));
		shadowOf(failed).clickOnItem(1);
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
		shadowOf(dialogShown()).clickOnItem(2);
		assertTrue(screen.isFinishing());
	}
}
