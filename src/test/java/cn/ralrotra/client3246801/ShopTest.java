/*
 * Robolectric tests of the shop screens: shop home search and paging, the item detail page with
 * gallery, album, tabs and buy panel, comments on the detail page and on the comment list, and the
 * picture picker. Each test runs on a 360 by 1200 dp screen, and the list checks read rows as
 * laid-out children. Each test logs in as "demo" first, and logOut clears the static
 * ServerConfig.loginString afterwards so no login carries into the next test. Views are found
 * through static accessors on the view classes, or by their exact text with find(). Pictures
 * stands in for the media store, so the picker sees a fixed album.
 */
package cn.ralrotra.client3246801;

import static cn.ralrotra.client3246801.AppTestSupport.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3246801.view.WeShopAlbumView;
import cn.ralrotra.client3246801.view.WeShopCommentListView;
import cn.ralrotra.client3246801.view.WeShopDetailPageView;
import cn.ralrotra.client3246801.view.WeShopShopHomeView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.AlbumPhoto;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShopTest {
	private StubServer server;

	@Before
	public void start() throws Exception {
		server = AppTestSupport.server();
		logIn("demo");
	}

	@After
	public void logOut() {
		// loginString is static, so without this reset one test's user would stay logged in for
		// the next.
		ServerConfig.loginString = "";
	}

	private void logIn(String user) {
		AppTestSupport.logIn(server, user);
	}

	/** Opens the action as a menu row does, and starts the screen it asks for. */
	private static BaseActivity open(int type, String param, String requestUrl) {
		// Most callers pass an empty requestUrl. The comment list passes its query parameters this
		// way.
		ActionItem item = AppTestSupport.action(type, param);
		item.requestUrl = requestUrl;
		return AppTestSupport.open(item, BaseActivity.class);
	}

	/**
	 * Searches depth-first in child order and returns the first TextView whose text matches
	 * exactly. It returns null if there is none, and callers that click the result then throw.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void shopHomeSearchesPagesAndCollapsesTheBox() throws Exception {
		BaseActivity activity = open(WeShopShopHomeView.ACTION_TYPE, "ShopID=1", "");
		WeShopShopHomeView home = (WeShopShopHomeView) activity.container.getChildAt(0);
		ListView list = WeShopShopHomeView.getItemListView(home);
		AppTestSupport.waitUntil(() -> list.getAdapter() != null);
		// The first page holds 10 items.
		assertEquals(10, list.getAdapter().getCount());
		TextView box = WeShopShopHomeView.getSearchBox(home);
		// Tapping the box widens it to MATCH_PARENT and shows the soft keyboard.
		box.performClick();
		AppTestSupport.waitUntil(() -> box.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
				&& shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
		box.setText("shirt");
		// Action 3 is EditorInfo.IME_ACTION_SEARCH. The search clears and narrows the box at once,
		// then reloads 10 matches, with more pages left.
		box.onEditorAction(3);
		assertEquals("", box.getText().toString());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		AppTestSupport.waitUntil(() -> !WeShopShopHomeView.getProgressDialog(home).isShowing());
		assertEquals(10, list.getAdapter().getCount());
		assertFalse(WeShopShopHomeView.getItemListView(home).isLastPage);
		// Reaching row 9 loads the next page. That page brings the total to 13 and marks it as the
		// last one.
		list.setSelection(9);
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 13);
		assertTrue(WeShopShopHomeView.getItemListView(home).isLastPage);
		assertTrue(find(list.getAdapter().getView(12, null, list), "Cotton shirt 25  84.00") != null);
		box.performClick();
		AppTestSupport.waitUntil(() -> box.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT);
		// A touch on the container outside the open box collapses it and takes away its
		// focusability.
		activity.container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 300, 0));
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		assertFalse(box.isFocusable());
	}

	@Test
	public void shopHomeShowsTheServersMessage() throws Exception {
		// Shop 99 is unknown to the server. Its message is shown as an alert, and the list never
		// gets an adapter.
		BaseActivity activity = open(WeShopShopHomeView.ACTION_TYPE, "ShopID=99", "");
		WeShopShopHomeView home = (WeShopShopHomeView) activity.container.getChildAt(0);
		AppTestSupport.waitUntil(() -> !WeShopShopHomeView.getProgressDialog(home).isShowing());
		assertEquals("No such shop.", alertMessage());
		assertNull(WeShopShopHomeView.getItemListView(home).getAdapter());
	}

	@Test
	public void itemDetailGalleryAlbumTabsPanelAndBuy() throws Exception {
		// The value from nextPool is later given to poolsAlive. The test waits for that to turn
		// false before it uses the buy panel.
		int pools = AppTestSupport.nextPool();
		BaseActivity activity = open(WeShopDetailPageView.ACTION_TYPE, "ItemID=3", "");
		WeShopDetailPageView page = (WeShopDetailPageView) activity.container.getChildAt(0);
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getData(page) != null);
		// The gallery selects position 1 by itself once the data arrives. Clicking that position
		// opens the album with all three pictures.
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getGallery(page).getSelectedItemPosition() == 1);
		WeShopDetailPageView.getGallery(page).performItemClick(null, 1, 1);
		Intent album = shadowOf(activity).getNextStartedActivity();
		assertEquals(3, album.getStringArrayExtra("piclist").length);
		AlbumActivity albumActivity = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		AlbumActivity.getGallery(albumActivity).setSelection(2);
		// The caption counts from 1, so selecting position 2 of 3 shows "3/3".
		assertEquals("3/3", AlbumActivity.getCaptionText(albumActivity).getText().toString());
		albumActivity.container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		// A quick tap that moves only a couple of pixels closes the album.
		albumActivity.container.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, 52, 51, 0));
		assertTrue(albumActivity.isFinishing());

		// The Comments and Description tabs toggle between the comment block and the description
		// text. The description fills in later with the item's title.
		find(page, "Comments").performClick();
		assertEquals(View.VISIBLE, ((View) find(page, "All comments").getParent()).getVisibility());
		assertEquals(View.GONE, WeShopDetailPageView.getDescription(page).getVisibility());
		find(page, "Description").performClick();
		assertEquals(View.GONE, ((View) find(page, "All comments").getParent()).getVisibility());
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getDescription(page).getText().toString().startsWith("Cotton shirt 3"));
		AppTestSupport.waitUntil(() -> !AppTestSupport.poolsAlive(pools));

		View panel = WeShopDetailPageView.getPanel(page);
		// The first Buy press only opens the panel and starts nothing. The second press starts the
		// order confirmation for SKU 1003 with a count of 1.
		find(page, "Buy").performClick();
		AppTestSupport.waitUntil(() -> !WeShopDetailPageView.isCollapsed(page));
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(0, panel.getTranslationY(), 0.01);
		assertNull(shadowOf(activity).getNextStartedActivity());
		find(page, "Buy").performClick();
		Intent buy = shadowOf(activity).getNextStartedActivity();
		assertEquals("ItemID=3&SkuID=1003&BuyCount=1", ((ActionItem) buy.getSerializableExtra("ActionItem")).actionParam);
		BaseActivity confirm = Robolectric.buildActivity(BaseActivity.class, buy).setup().get();
		Button submit = (Button) ((ViewGroup) confirm.container.getChildAt(0)).getChildAt(2);
		AppTestSupport.waitUntil(submit::isEnabled);
		submit.performClick();
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class,
				shadowOf(confirm).getNextStartedActivityForResult().intent).setup().get();
		AppTestSupport.waitUntil(() -> WeShopPayActivity.getPayConfig(pay) != null);
		// The arrow collapses the panel again and leaves it INVISIBLE, not GONE.
		WeShopDetailPageView.getArrow(page).performClick();
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.isCollapsed(page));
		assertEquals(View.INVISIBLE, panel.getVisibility());
	}

	@Test
	public void detailCommentsReplyAndDelete() throws Exception {
		BaseActivity activity = open(WeShopDetailPageView.ACTION_TYPE, "ItemID=1", "");
		WeShopDetailPageView page = (WeShopDetailPageView) activity.container.getChildAt(0);
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getAdapter(page) != null);
		find(page, "Comments").performClick();
		ListView list = WeShopDetailPageView.getCommentList(page);
		// Item 1 has two comments. The first is demo's own and can be deleted. The second is
		// lily's, which has pictures and a badge but no delete button.
		AppTestSupport.waitUntil(() -> list.getChildCount() == 2);
		View mine = list.getChildAt(0), lily = list.getChildAt(1);
		assertEquals("Is there a blue one?", ((TextView) mine.findViewById(R.id.comment_content)).getText().toString());
		assertEquals(View.VISIBLE, mine.findViewById(R.id.comment_delete).getVisibility());
		assertEquals(View.GONE, lily.findViewById(R.id.comment_delete).getVisibility());
		assertEquals(View.VISIBLE, lily.findViewById(R.id.comment_pics).getVisibility());
		assertEquals(View.VISIBLE, lily.findViewById(R.id.comment_badge).getVisibility());
		lily.findViewById(R.id.action_icon).performClick();
		// The reply icon puts "@lily:" into the input box, and the avatar opens lily's member
		// page.
		assertEquals("@lily:", WeShopDetailPageView.getInput(page).getText().toString());
		lily.findViewById(R.id.comment_avatar).performClick();
		AppTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity member = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
		assertEquals("lily", ((TextView) member.findViewById(R.id.pc_name)).getText().toString());

		// Deleting someone else's comment shows an alert. Deleting one's own comment drops the
		// count to 1.
		lily.findViewById(R.id.comment_delete).performClick();
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("You can only delete your own comments.", alertMessage());
		mine.findViewById(R.id.comment_delete).performClick();
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getAdapter(page).getCount() == 1);
		// After logging in as lily, the list reloads with lily's comment. Deleting it leaves the
		// empty view with weshop_comment_none.
		logIn("lily");
		AppTestSupport.waitUntil(() -> list.getChildCount() == 1);
		list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getEmptyView(page).getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.weshop_comment_none), WeShopDetailPageView.getEmptyText(page).getText().toString());

		for (int i = 0; i < 12; i++)
			unnamed.DebugLog.submitComment(activity, 1, "More " + i, 0, 0, 1, "", "");
		WeShopDetailPageView many = (WeShopDetailPageView) open(WeShopDetailPageView.ACTION_TYPE, "ItemID=1", "").container
				.getChildAt(0);
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getAdapter(many) != null);
		find(many, "Comments").performClick();
		ListView rows = WeShopDetailPageView.getCommentList(many);
		AppTestSupport.waitUntil(() -> rows.getChildCount() > 0);
		// The list is scrolled far down right after the delete. The wait then checks the count
		// reaches 11, the 12 added minus the one deleted.
		rows.getChildAt(0).findViewById(R.id.comment_delete).performClick();
		rows.scrollListBy(5000);
		assertTrue(rows.getFirstVisiblePosition() > 0);
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getAdapter(many).getCount() == 11);
	}

	@Test
	public void commentListFiltersPostsAndReloads() throws Exception {
		BaseActivity activity = open(WeShopCommentListView.ACTION_TYPE, "", "&ProductID=2&ShopID=1");
		WeShopCommentListView view = (WeShopCommentListView) activity.container.getChildAt(0);
		// This is the view's own list, so the waits below see its changes as they happen.
		ArrayList<?> comments = WeShopCommentListView.getComments(view);
		AppTestSupport.waitUntil(() -> comments.size() == 1);
		// demo has no comments here, so the filter shows the weshop_comment_mine_none toast and
		// stays off, and no progress dialog is left showing.
		WeShopCommentListView.getFilterButton(view).performClick();
		AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(activity.getString(R.string.weshop_comment_mine_none), ShadowToast.getTextOfLatestToast());
		assertFalse(WeShopCommentListView.isSelfOnly(view));
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());

		View send = find(view, "Send");
		// Sending empty text shows an alert.
		send.performClick();
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please write something.", alertMessage());
		ListView list = WeShopCommentListView.getListView(view);
		AppTestSupport.waitUntil(() -> list.getChildCount() == 1);
		// Replying fills in the author's name. The sent comment is added at index 0, and the input
		// is cleared.
		list.getChildAt(0).findViewById(R.id.comment_list_reply).performClick();
		WeShopCommentListView.getCommentInput(view).append(" thanks");
		send.performClick();
		AppTestSupport.waitUntil(() -> comments.size() == 2);
		assertEquals("@lily: thanks", ((unnamed.CommentItem) comments.get(0)).content);
		assertEquals("", WeShopCommentListView.getCommentInput(view).getText().toString());

		WeShopCommentListView.getFilterButton(view).performClick();
		// Polls for up to 10 seconds, 500 times 20 ms, until the filter flag is set. It then waits
		// a further 300 ms before checking that the shown list has not changed yet.
		for (int i = 0; i < 500 && !WeShopCommentListView.isSelfOnly(view); i++)
			Thread.sleep(20);
		Thread.sleep(300);
		assertEquals(2, comments.size()); // the shown list changes on the UI thread alone
		AppTestSupport.waitUntil(() -> WeShopCommentListView.isSelfOnly(view) && comments.size() == 1);
		comments.clear();
		// Clearing the list and handing in result 222 for request 60234 makes the view load its
		// comments again.
		activity.onActivityResult(60234, 222, null);
		AppTestSupport.waitUntil(() -> comments.size() == 1);

		WeShopCommentListView.getFilterButton(view).performClick();
		AppTestSupport.waitUntil(() -> comments.size() == 2);
		// With no login, switching the filter shows the log-in alert instead of loading.
		ServerConfig.loginString = "";
		WeShopCommentListView.getFilterButton(view).performClick();
		AppTestSupport.waitUntil(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
		assertEquals("Please log in first.", alertMessage());
	}

	/** The pictures of the device's album "Camera". */
	public static class Pictures extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			for (int i = 0; "Camera".equals(args[0]) && i < 10; i++)
				cursor.addRow(new Object[] { "/sdcard/DCIM/p" + i + ".jpg" });
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void picturePickerChoosesTakesPhotosAndReturnsThem() throws Exception {
		// Registers Pictures under MediaStore.AUTHORITY so the picker's media queries reach it.
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 200007;
		Intent intent = new Intent(from, BaseActivity.class).putExtra("CoverInfo", "Camera").putExtra("ActionItem", item)
				.putParcelableArrayListExtra("SelectedPics", new ArrayList<AlbumPhoto>());
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		WeShopAlbumView album = (WeShopAlbumView) activity.container.getChildAt(0);
		android.widget.BaseAdapter grid = WeShopAlbumView.getGalleryAdapter(album);
		TextView count = WeShopAlbumView.getCountText(album);
		// Cell 0 is the camera cell and cells 1 to 10 are the album's pictures, 11 in all. Up to 9
		// can be chosen.
		assertEquals(11, grid.getCount());
		grid.getView(1, null, null).performClick();
		grid.getView(2, null, null).performClick();
		assertEquals("2/9", count.getText().toString());
		// Clicking a chosen picture again unchoses it, and choosing the album row clears every
		// choice.
		grid.getView(1, null, null).performClick();
		assertEquals("1/9", count.getText().toString());
		WeShopAlbumView.getAlbumAdapter(album).getView(0, null, null).performClick();
		assertEquals("0/9", count.getText().toString());
		assertFalse(WeShopAlbumView.getGalleryState(album).checked.get(1));

		// With storage removed, the camera cell shows myshop_storagefail followed by the state.
		// With storage mounted, it starts ACTION_IMAGE_CAPTURE for request 50001. A RESULT_OK
		// answer adds the photo as a choice.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		grid.getView(0, null, null).performClick();
		assertEquals(activity.getString(R.string.myshop_storagefail) + Environment.MEDIA_REMOVED, alertMessage());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		grid.getView(0, null, null).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(50001, camera.requestCode);
		activity.onActivityResult(50001, Activity.RESULT_OK, null);
		assertEquals("1/9", count.getText().toString());
		for (int i = 1; i <= 8; i++)
			grid.getView(i, null, null).performClick();
		assertEquals("9/9", count.getText().toString());
		// The tenth choice is refused. The count stays at 9/9, and the tip view starts an
		// animation. At the limit, the camera cell starts nothing.
		grid.getView(9, null, null).performClick();
		assertEquals("9/9", count.getText().toString());
		assertTrue(WeShopAlbumView.getTipView(album).getAnimation() != null);
		grid.getView(0, null, null).performClick();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		// Done ends the screen with result code 50000 and the SelectedPics list, with the camera
		// photo first.
		find(album, "Done").performClick();
		assertEquals(50000, shadowOf(activity).getResultCode());
		ArrayList<AlbumPhoto> pics = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertEquals(10, pics.size());
		assertTrue(pics.get(0).path.endsWith("camera.jpg"));
		assertTrue(activity.isFinishing());
	}
}
