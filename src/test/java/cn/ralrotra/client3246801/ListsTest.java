/*
 * Robolectric tests that drive the app's list screens against the StubServer. Each test builds an
 * ActionItem and hands it to DialogHelper.openAction or AppTestSupport.open, then builds a
 * BaseActivity from the started intent and inspects the view placed in its container. Loads finish
 * asynchronously, so every check that follows a request waits first with AppTestSupport.waitUntil.
 * The setup hook fetches the shared server and clears the static login before each test, so every
 * test starts logged out. Two helpers trigger paging: one scrolls a list to its end and the other
 * pulls it down from the top.
 */
package cn.ralrotra.client3246801;

import static cn.ralrotra.client3246801.AppTestSupport.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3246801.view.CListFullView;
import cn.ralrotra.client3246801.view.CListGridImgTxtView;
import cn.ralrotra.client3246801.view.CShakeView;
import cn.ralrotra.client3246801.view.MListView;
import cn.ralrotra.client3246801.view.PersonDetailPageView;
import cn.ralrotra.client3246801.view.WeShopFriendDynamicView;
import cn.ralrotra.client3246801.view.WeShopPersonalCenterView;
import cn.ralrotra.client3246801.view.WeiboDetailPageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.FriendDynamicList;
import unnamed.HomePageData;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * Shared server from AppTestSupport. Its users and sessions persist across tests, so counts
	 * that depend on them are read from it rather than fixed.
	 */
	private StubServer server;

	@Before
	public void start() throws Exception {
		server = AppTestSupport.server();
		// The login is static state, so without this reset a login made by an earlier test would
		// carry over into this one.
		ServerConfig.loginString = "";
	}

	/**
	 * Every item keeps history. sourceId and param go into the item unchanged, and param uses the
	 * "&Key=value" form that the screens read.
	 */
	private static ActionItem action(int type, String sourceId, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.sourceId = sourceId;
		item.actionParam = param;
		item.keepHistory = true;
		return item;
	}

	/** The screen that the app starts for the action. */
	private static BaseActivity screen(Intent intent) {
		// setup() runs the activity through create, start and resume, so the container is already
		// filled when the activity is returned.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static BaseActivity open(ActionItem item) {
		return AppTestSupport.open(item, BaseActivity.class);
	}

	private static void scrollToEnd(AbsListView list) {
		// The layout pass at 320 by 400 makes the selection take effect. The last row then counts
		// as shown, which is what lets the view start loading its next page.
		list.setSelection(list.getAdapter().getCount() - 1);
		list.layout(0, 0, 320, 400);
	}

	/** Pulls the list down at its top as a finger does, from a row, through the screen's window. */
	private static void pull(BaseActivity screen, ListView list) {
		// The list must sit at its top and be laid out, or the gesture is not read as a pull.
		list.setSelection(0);
		list.layout(0, 0, 320, 400);
		int[] at = new int[2];
		// Events go through the screen's dispatchTouchEvent, so the coordinates are window
		// coordinates taken from the list's position in the window.
		list.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// Down, move, move, up, each 50 ms later and 100 px lower than the last: y runs top+10,
		// top+110, top+210, top+310. That is a 300 px drag from a row near the top.
		int[] moves = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < moves.length; i++)
			screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, moves[i], at[0] + 10,
					at[1] + 10 + 100 * i, 0));
	}

	@Test
	public void friendDynamicsOpenForALoggedInUserAndShowTheServersMessageOtherwise() throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// While logged out, the server's refusal appears as an alert, and nothing is added to the
		// container passed in.
		DialogHelper.openAction(host, action(FriendDynamicList.ACTION_TYPE, "", ""), null, -1, host.container);
		AppTestSupport.waitUntil(() -> alertMessage() != null);
		assertEquals("Please log in to see your friends", alertMessage());
		assertEquals(0, host.container.getChildCount());

		// After logging in, the same action starts a new activity rather than filling the host's
		// container.
		AppTestSupport.logIn(server, "demo");
		DialogHelper.openAction(host, action(FriendDynamicList.ACTION_TYPE, "", ""), null);
		AppTestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
		BaseActivity feedScreen = screen(shadowOf(host).getNextStartedActivity());
		WeShopFriendDynamicView feed = (WeShopFriendDynamicView) feedScreen.container.getChildAt(0);
		// each user of the stand-in, whichever tests registered them before, then the shop's entry
		assertEquals(server.users.size() + 1, feed.getAdapter().getCount());
		// Index users.size() is the last row, the shop's entry. It has a title and its image strip
		// is hidden.
		View text = feed.getAdapter().getView(server.users.size(), null, feed);
		assertEquals("New arrivals", ((TextView) text.findViewById(R.id.fd_title)).getText().toString());
		assertEquals(View.GONE, text.findViewById(R.id.fd_images).getVisibility());
		// The icon of the first user's row starts an activity carrying an ActionItem of type 305.
		feed.getAdapter().getView(0, null, feed).findViewById(R.id.fd_icon).performClick();
		assertEquals(305, ((ActionItem) shadowOf(feedScreen).getNextStartedActivity()
				.getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void personalCenterShowsTheMemberAndItsEntriesRunTheirActions() throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// hpUid=1 resolves to the member named "demo". The center then holds three children: the
		// member header and two entries.
		DialogHelper.openAction(host, action(HomePageData.ACTION_TYPE, "", "&hpUid=1"), null);
		AppTestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
		BaseActivity screen = screen(shadowOf(host).getNextStartedActivity());
		WeShopPersonalCenterView center = (WeShopPersonalCenterView) screen.container.getChildAt(0);
		assertEquals("demo", ((TextView) center.findViewById(R.id.pc_name)).getText().toString());
		assertEquals(3, center.getChildCount());
		// Clicking the entry layout of child 1 starts its action, of type 302.
		center.getChildAt(1).findViewById(R.id.pc_entry_layout).performClick();
		assertEquals(302, ((ActionItem) shadowOf(screen).getNextStartedActivity()
				.getSerializableExtra("ActionItem")).actionType);
		// back on the personal center, it shows the member home anew
		center.dispatchWindowVisibilityChanged(View.VISIBLE);
		// The wait ends only once a fresh view has replaced the old center, which proves the
		// reload happened.
		AppTestSupport.waitUntil(() -> screen.container.getChildCount() == 1 && screen.container.getChildAt(0) != center);
		// A second visibility event on the replaced, detached center must not add another view.
		center.dispatchWindowVisibilityChanged(View.VISIBLE);
		assertEquals(1, screen.container.getChildCount());
		// On child 2, the arrow also runs the entry's action, here type 306.
		center.getChildAt(2).findViewById(R.id.pc_entry_arrow).performClick();
		assertEquals(306, ((ActionItem) shadowOf(screen).getNextStartedActivity()
				.getSerializableExtra("ActionItem")).actionType);

		// An unknown hpUid shows the server's message as an alert.
		DialogHelper.openAction(host, action(HomePageData.ACTION_TYPE, "", "&hpUid=nobody"), null);
		AppTestSupport.waitUntil(() -> "No such member".equals(alertMessage()));
	}

	@Test
	public void mListShowsRowsAppendsTheNextPageAndOpensARow() throws Exception {
		BaseActivity screen = open(action(MListView.ACTION_TYPE, "", "&List=news"));
		ListView list = MListView.getListView((MListView) screen.container.getChildAt(0));
		// The adapter is set only when the first page arrives, so the wait checks it for null
		// first.
		AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("news 1", ((TextView) first.findViewById(R.id.itemTitle)).getText().toString());
		// Rows differ by their data. Row 0 has no icon but a summary, row 1 shows an icon, and row
		// 2 hides its summary.
		assertEquals(View.GONE, first.findViewById(R.id.listitem_icon).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.itemSummary).getVisibility());
		View third = list.getAdapter().getView(2, null, list);
		assertEquals(View.GONE, third.findViewById(R.id.itemSummary).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.listitem_icon)
				.getVisibility());
		scrollToEnd(list);
		// The second page holds 5 rows, so 20 + 5 = 25.
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 25);
		assertEquals("news 21", ((TextView) list.getAdapter().getView(20, null, list).findViewById(R.id.itemTitle))
				.getText().toString());
		// a pull loads page 1 anew; the end of the list then loads page 2 again
		pull(screen, list);
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 20);
		scrollToEnd(list);
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 25);
		// first was built before the reload, and its click still opens the person detail action.
		first.performClick();
		assertEquals(PersonDetailPageView.ACTION_TYPE, ((ActionItem) shadowOf(screen).getNextStartedActivity()
				.getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void mListToastsAFailedStatusAndAnError() throws Exception {
		open(action(MListView.ACTION_TYPE, "", "&List=nope"));
		// An unknown list name makes the server fail the status, and its message is toasted.
		AppTestSupport.waitUntil(() -> "No such list".equals(ShadowToast.getTextOfLatestToast()));
		// a page number that the server can't read breaks the request
		open(action(MListView.ACTION_TYPE, "", "&List=news&CurrentPage=x"));
		// The check is only that a different toast replaced the status message, whatever text the
		// error carries.
		AppTestSupport.waitUntil(() -> !"No such list".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void fullListPagesOnScrollReloadsOnPullAndShowsAFailureAsItsRow() throws Exception {
		BaseActivity screen = open(action(CListFullView.ACTION_TYPE, "", "&List=goods"));
		CListFullView view = (CListFullView) screen.container.getChildAt(0);
		ListView list = CListFullView.getListView(view);
		AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		scrollToEnd(list);
		// The footer is shown while the next page loads and hidden once it has arrived, at 20 + 20
		// = 40 rows.
		assertEquals(View.VISIBLE, CListFullView.getFooterView(view).getVisibility());
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 40);
		assertEquals(View.GONE, CListFullView.getFooterView(view).getVisibility());

		pull(screen, list);
		// A pull drops the appended pages and goes back to the first. Waiting on isLoading as well
		// ensures no page load is still running.
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 20 && !CListFullView.isLoading(view));
		assertEquals(1, CListFullView.getPageIndex(view));

		// A second list name must also fill the same view type.
		BaseActivity notes = open(action(CListFullView.ACTION_TYPE, "", "&List=notes"));
		ListView records = CListFullView.getListView((CListFullView) notes.container.getChildAt(0));
		AppTestSupport.waitUntil(() -> records.getAdapter() != null && records.getAdapter().getCount() == 20);

		BaseActivity failed = open(action(CListFullView.ACTION_TYPE, "", "&List=nope"));
		ListView error = CListFullView.getListView((CListFullView) failed.container.getChildAt(0));
		AppTestSupport.waitUntil(() -> error.getAdapter() != null);
		// On failure, the list shows one row whose text is the server's message, instead of an
		// alert or a toast.
		assertEquals(1, error.getAdapter().getCount());
		assertEquals("No such list", ((TextView) error.getAdapter().getView(0, null, error)).getText().toString());
	}

	@Test
	public void gridLoadsTheNextPageAtItsEndAndOffersAReloadOnFailure() throws Exception {
		BaseActivity screen = open(action(CListGridImgTxtView.ACTION_TYPE, "", "&List=goods"));
		// The grid is the first child of the view's group.
		AbsListView grid = (AbsListView) ((ViewGroup) screen.container.getChildAt(0)).getChildAt(0);
		AppTestSupport.waitUntil(() -> grid.getAdapter().getCount() == 20);
		scrollToEnd(grid);
		AppTestSupport.waitUntil(() -> grid.getAdapter().getCount() == 40);
		// The latest dialog must be dismissed after paging, so no loading dialog is left open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		open(action(CListGridImgTxtView.ACTION_TYPE, "", "&List=nope"));
		AppTestSupport.waitUntil(() -> "No such list".equals(alertMessage()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button reloads. The list still fails, so a new alert replaces this one, and
		// the wait ends only when a different dialog is the latest.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
	}

	@Test
	public void personDetailShowsTheHomePageOffersActionsOrRetry() throws Exception {
		BaseActivity screen = open(action(PersonDetailPageView.ACTION_TYPE, "demo", ""));
		WebView web = (WebView) ((ViewGroup) screen.container.getChildAt(0)).getChildAt(0);
		AppTestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		// The page is the member home for the item's sourceId, and the title shows that id.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/client/PersonHome.json?UserID=demo"));
		assertEquals("demo", screen.titleText.getText().toString());

		open(action(PersonDetailPageView.ACTION_TYPE, "nobody", ""));
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// For an unknown member, a menu of three choices appears instead of the page.
		ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Browse news", menu.getItems()[0].toString());
		assertEquals(3, menu.getItems().length);

		ActionItem away = action(PersonDetailPageView.ACTION_TYPE, "demo", "");
		// A requestUrl pointing at a path the server lacks makes the page load fail.
		away.requestUrl = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/nowhere";
		// The reset clears the earlier menu, so the wait below sees only a dialog raised by this
		// screen.
		ShadowAlertDialog.reset();
		BaseActivity lost = open(away);
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(lost.getString(R.string.retry), error.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The negative button gives up and finishes the screen, while the positive one retries.
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.waitUntil(() -> lost.isFinishing());
	}

	@Test
	public void weiboDetailPagesCommentsAndReposts() throws Exception {
		BaseActivity screen = open(action(WeiboDetailPageView.ACTION_TYPE, "7", ""));
		WeiboDetailPageView view = (WeiboDetailPageView) screen.container.getChildAt(0);
		ListView list = WeiboDetailPageView.getDetailListView(view);
		// Twenty comments plus one load-more row make 21, and that row sits at index 20.
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 21);
		assertEquals(screen.getString(R.string.load_more), list.getAdapter().getItem(20).toString());
		// Clicking the load-more row appends the remaining 5 comments and removes the row: 20 + 5
		// = 25.
		list.performItemClick(null, 20, 20);
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 25);
		assertEquals("user25: Comment 25", list.getAdapter().getItem(24).toString());
		// The tab strip is child 1 of the view's first child, and its second tab switches the list
		// to reposts.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(1);
		tabs.getChildAt(1).performClick();
		assertEquals("user1: Repost 1", list.getAdapter().getItem(0).toString());
		assertEquals(5, list.getAdapter().getCount());

		open(action(WeiboDetailPageView.ACTION_TYPE, "8", ""));
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// When detail 8 fails, a menu offering retry first is shown.
		assertEquals(screen.getString(R.string.retry), menu.getItems()[0].toString());

		// an id that breaks the request
		ShadowAlertDialog.reset();
		// The extra query text in the sourceId makes the request itself fail, and an error dialog
		// with a close button is shown.
		BaseActivity lost = open(action(WeiboDetailPageView.ACTION_TYPE, "7&CurrentPage=x", ""));
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(lost.getString(R.string.close), error.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.waitUntil(() -> lost.isFinishing());
	}

	@Test
	public void shakeListensWhileShownAndOpensWhatTheShakeBrings() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadowSensors = shadowOf(sensors);
		// The accelerometer must be registered before the screens are built, so that the shake
		// view can find it when it starts listening.
		shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		DialogHelper.openAction(host, action(306, "", ""), null);
		ActivityController<BaseActivity> shown = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(host).getNextStartedActivity()).setup();
		View shake = shown.get().container.getChildAt(0);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A strong sideways reading counts as a shake, and the shake's result opens a list action.
		shadowSensors.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { 30, 0, 9.8f }).build());
		AppTestSupport.waitUntil(() -> shadowOf(shown.get()).peekNextStartedActivity() != null);
		ActionItem brought = (ActionItem) shadowOf(shown.get()).getNextStartedActivity()
				.getSerializableExtra("ActionItem");
		assertEquals(MListView.ACTION_TYPE, brought.actionType);
		assertTrue(brought.actionParam.startsWith("&List="));
		// the list covers the shake screen: its window hides until the user comes back
		CShakeView view = (CShakeView) shake;
		// Stopping the activity alone is not enough: the listener is removed only once the window
		// is also hidden.
		shown.pause().stop();
		shake.getRootView().dispatchWindowVisibilityChanged(View.GONE);
		assertFalse(shadowSensors.hasListener(CShakeView.getShakeHelper(view)));
		// Restarting the activity and showing the window again registers the same listener again.
		shown.restart().resume();
		shake.getRootView().dispatchWindowVisibilityChanged(View.VISIBLE);
		assertTrue(shadowSensors.hasListener(CShakeView.getShakeHelper(view)));
		// Destroying the screen removes the listener for good.
		shown.pause().stop().destroy();
		assertFalse(shadowSensors.hasListener(CShakeView.getShakeHelper(view)));
	}
}
