/*
 * Robolectric tests of the after-sale screens against the stub server: complaints, evaluations
 * with pictures, product comments, region picking and receiver addresses. Screens are opened by
 * action type through AppTestSupport, or by next, which starts whatever screen the tapped view
 * launched. Outcomes are checked through result codes and the static maps and lists of
 * AftersaleEndpoints. Most submissions answer from background work, so the helpers poll the main
 * looper for a toast, an alert or a finishing screen.
 */
package cn.ralrotra.client3246801;

import static cn.ralrotra.client3246801.AppTestSupport.action;
import static cn.ralrotra.client3246801.AppTestSupport.alertMessage;
import static cn.ralrotra.client3246801.OrdersTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.ralrotra.client3246801.view.ModulePageView;
import cn.ralrotra.client3246801.view.WeShopCommentListView;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;
import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;
import stubserver.AftersaleEndpoints;
import unnamed.ActionItem;
import unnamed.AlbumPhoto;
import unnamed.AroundCategory;
import unnamed.CommentItem;
import unnamed.DialogHelper;
import unnamed.ReceiverInfo;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AftersaleTest {

	@Before
	public void start() throws Exception {
		// Only starts the server. These tests read AftersaleEndpoints' static state, so the
		// returned instance is not kept.
		AppTestSupport.server();
	}

	static void waitForToast(String text) throws Exception {
		// Compares only the latest toast, so a matching toast shown earlier would also satisfy the
		// wait.
		AppTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void waitForAlert(String text) throws Exception {
		// The null check comes first because alertMessage returns null when no dialog exists, and
		// calling equals on that would throw.
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && alertMessage().equals(text));
	}

	/** The row of order 1's detail that shows its receiver address. */
	static View receiverRow() throws Exception {
		// Opens action 241 for order 1. It waits for the adapter, because the rows load in the
		// background, and then builds row 1 fresh from that adapter.
		BaseActivity page = (BaseActivity) open(action(241, "TID=1"), BaseActivity.class);
		ListView rows = (ListView) ((ViewGroup) page.container.getChildAt(0)).getChildAt(0);
		AppTestSupport.waitUntil(() -> rows.getAdapter() != null);
		return rows.getAdapter().getView(1, null, rows);
	}

	/** The screen that the view's tap started. */
	static <T extends Activity> T next(View tapped, Class<T> screen) {
		tapped.performClick();
		// Reads the started intent from the tapped view's own context, which must be an Activity.
		Intent intent = shadowOf((Activity) tapped.getContext()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void complaintIsSentAndClosesTheScreen() throws Exception {
		// The left action button of the receiver row must start the complaint screen.
		WeShopArgueActivity activity = next(receiverRow().findViewById(R.id.order_detail_list_item_action_left),
				WeShopArgueActivity.class);
		ViewGroup column = (ViewGroup) activity.container.getChildAt(0);
		// Child 1 of the column is the send control. With no text it only shows a toast.
		column.getChildAt(1).performClick();
		waitForToast("Please describe the problem.");
		WeShopArgueActivity.getMessageInput(activity).setText("The box was broken");
		// Offline, sending must show the network error toast and leave the progress dialog closed.
		AppTestSupport.offline(() -> column.getChildAt(1).performClick(),
				() -> activity.getString(R.string.error_network_connect_text).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopArgueActivity.getProgressDialog(activity).isShowing());
		column.getChildAt(1).performClick();
		AppTestSupport.waitUntil(activity::isFinishing);
		// On success the screen finishes with 60235, and the server keeps the text under order id
		// 1.
		assertEquals(60235, shadowOf(activity).getResultCode());
		assertEquals("The box was broken", AftersaleEndpoints.complaints.get(1L));

		// Action 244 opens the same screen. Its child 2 finishes the screen at once.
		WeShopArgueActivity back = (WeShopArgueActivity) open(action(244, "TID=1"), WeShopArgueActivity.class);
		((ViewGroup) back.container.getChildAt(0)).getChildAt(2).performClick();
		assertTrue(back.isFinishing());
	}

	static WeShopEvaluationView evaluation(BaseActivity activity) {
		return (WeShopEvaluationView) activity.container.getChildAt(0);
	}

	static void submit(WeShopEvaluationView page, int stars, String text) {
		((RatingBar) ((ViewGroup) WeShopEvaluationView.getForm(page)).getChildAt(0)).setRating(stars);
		WeShopEvaluationView.getInput(page).setText(text);
		((ViewGroup) WeShopEvaluationView.getForm(page)).getChildAt(3).performClick();
	}

	@Test
	public void evaluationUploadsPicturesAndFinishesTheOrder() throws Exception {
		BaseActivity activity = (BaseActivity) open(action(245, "TID=1"), BaseActivity.class);
		WeShopEvaluationView page = evaluation(activity);
		WeShopEvaluationView.getInput(page).setText("Good");
		// Four typed characters leave 136, so the counter counts down from 140.
		assertEquals("136 characters left", WeShopEvaluationView.getCounter(page).getText().toString());
		// When no album is available, the single-picture control shows an alert.
		WeShopEvaluationView.getSingle(page).performClick();
		waitForAlert(activity.getString(R.string.weshop_no_album));

		ArrayList<AlbumPhoto> pics = new ArrayList<AlbumPhoto>();
		// Two three-byte temporary files become photos, followed by one entry with 0 and no path.
		// Only the two files are expected to be uploaded.
		for (int i = 0; i < 2; i++) {
			File file = File.createTempFile("pic", ".png");
			Files.write(file.toPath(), new byte[] { 1, 2, 3 });
			pics.add(new AlbumPhoto(1, file.getPath()));
		}
		pics.add(new AlbumPhoto(0, null));
		// The pool number is read before the result is delivered, so the wait below can tell when
		// the upload threads have ended.
		int pools = AppTestSupport.nextPool();
		// These codes and the SelectedPics extra are what make the page show its grid and start
		// uploading.
		activity.onActivityResult(60234, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
		assertEquals(View.VISIBLE, WeShopEvaluationView.getGrid(page).getVisibility());
		AppTestSupport.waitUntil(() -> WeShopEvaluationView.getUploaded(page).size() == 2);
		AppTestSupport.waitUntil(() -> !AppTestSupport.poolsAlive(pools));

		submit(page, 0, "");
		waitForToast(activity.getString(R.string.weshop_evaluation_no_rating));
		submit(page, 4, "");
		AppTestSupport.waitUntil(activity::isFinishing);
		assertEquals(60235, shadowOf(activity).getResultCode());
		// An empty text with pictures is stored as "Pictures only.", followed by both uploaded
		// ids, each ending in a comma.
		assertTrue(AftersaleEndpoints.evaluations.get(1L).matches("4:Pictures only\\.:\\d+,\\d+,"));

		BaseActivity again = (BaseActivity) open(action(245, "TID=1"), BaseActivity.class);
		submit(evaluation(again), 3, "Still good");
		// A second evaluation of the same order is refused with an alert.
		waitForAlert("This order has been evaluated already.");
	}

	@Test
	public void commentIsSubmittedAsComment() throws Exception {
		// A session is needed to post the comment. The static login string is cleared once the
		// screen has finished.
		AppTestSupport.logIn(AppTestSupport.server(), "demo");
		ActionItem comment = action(245, "ProductID=26");
		// With isComment set, the same evaluation screen posts a product comment and finishes with
		// 222.
		comment.isComment = true;
		BaseActivity activity = (BaseActivity) open(comment, BaseActivity.class);
		submit(evaluation(activity), 5, "Nice cup");
		AppTestSupport.waitUntil(activity::isFinishing);
		ServerConfig.loginString = "";
		assertEquals(222, shadowOf(activity).getResultCode());
		ActionItem shown = action(WeShopCommentListView.ACTION_TYPE, "");
		shown.requestUrl = "&ProductID=26&ShopID=1";
		ArrayList<?> comments = WeShopCommentListView.getComments(
				(WeShopCommentListView) AppTestSupport.open(shown, BaseActivity.class).container.getChildAt(0));
		// The comment list loads in the background, so its size is polled.
		AppTestSupport.waitUntil(() -> comments.size() == 1);
		assertEquals("Nice cup", ((CommentItem) comments.get(0)).content);
	}

	@Test
	public void regionIsPickedLevelByLevel() throws Exception {
		BaseActivity activity = (BaseActivity) open(action(213, ""), BaseActivity.class);
		WeShopReceiverAddressAddView view = (WeShopReceiverAddressAddView) activity.container.getChildAt(0);
		// The district row starts the picker for a result. The taps pick row 0, then row 0, then
		// row 1 at successive levels, and the last tap finishes the picker.
		view.getChildAt(0).performClick();
		AppTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
		ViewGroup rows = (ViewGroup) picker.container.getChildAt(0);
		rows.getChildAt(0).performClick();
		rows.getChildAt(0).performClick();
		rows.getChildAt(1).performClick();
		assertTrue(picker.isFinishing());
		// Passing the picker's result back must set the district text and its id.
		activity.onActivityResult(60234, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("Binjiang", WeShopReceiverAddressAddView.getDistrictText(view).getText().toString());
		assertEquals(110102, WeShopReceiverAddressAddView.getReceiverInfo(view).districtId);

		// The shared static region list is copied and emptied so that fetching regions fails with
		// an alert. It is restored in finally so that later tests still see the regions.
		List<Map<String, Object>> regions = new ArrayList<Map<String, Object>>(AftersaleEndpoints.regions);
		AftersaleEndpoints.regions.clear();
		try {
			view.getChildAt(0).performClick();
			waitForAlert(activity.getString(R.string.weshop_error_get_city_data));
		} finally {
			AftersaleEndpoints.regions.addAll(regions);
		}
	}

	static void save(WeShopReceiverAddressAddView view) {
		// Child 6 of the form is the save control.
		view.getChildAt(6).performClick();
	}

	@Test
	public void newAddressIsCheckedThenSaved() throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// Module 3's page is opened as the app does, and its "Add an address" entry is found by
		// its text.
		DialogHelper.openAction(host, action(1, "&ModuleID=3"), null);
		AppTestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
		ViewGroup me = (ViewGroup) ModulePageView.getModuleLayout((ModulePageView) Robolectric.buildActivity(
				BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().container.getChildAt(0));
		View add = null;
		for (int i = 0; i < me.getChildCount(); i++)
			if ("Add an address".equals(((TextView) me.getChildAt(i)).getText().toString()))
				add = me.getChildAt(i);
		BaseActivity activity = next(add, BaseActivity.class);
		WeShopReceiverAddressAddView view = (WeShopReceiverAddressAddView) activity.container.getChildAt(0);
		save(view);
		assertEquals(activity.getString(R.string.please_select_local), ShadowToast.getTextOfLatestToast());
		ArrayList<AroundCategory> path = new ArrayList<AroundCategory>();
		// A three-level region path with made-up ids is fed in as the picker's result. Each name
		// is R followed by its id, and the full address is built from these names.
		for (int id : new int[] { 12, 1201, 120101 }) {
			AroundCategory region = new AroundCategory();
			region.id = id;
			region.name = "R" + id;
			path.add(region);
		}
		activity.onActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", path));
		// Each save reports the first empty field in this order. Each pass checks that message and
		// then fills that field, child i+1.
		int[] messages = { R.string.please_input_address, R.string.please_input_receiver_name,
				R.string.please_input_receiver_mobileno, R.string.please_input_receiver_postcode };
		String[] values = { "5 Bund Road", "Wang Wu", "123", "200001" };
		for (int i = 0; i < 4; i++) {
			save(view);
			assertEquals(activity.getString(messages[i]), ShadowToast.getTextOfLatestToast());
			((android.widget.EditText) view.getChildAt(i + 1)).setText(values[i]);
		}
		save(view);
		// The short mobile value passes the empty-field check but brings an alert after a wait.
		waitForAlert("The mobile number is not valid.");
		WeShopReceiverAddressAddView.getMobileEdit(view).setText("13700000000");
		save(view);
		AppTestSupport.waitUntil(activity::isFinishing);
		// A new address finishes with 10003 and returns a ReceiverInfo whose full address joins
		// the three region names and the street with spaces.
		assertEquals(10003, shadowOf(activity).getResultCode());
		ReceiverInfo saved = (ReceiverInfo) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals("R12 R1201 R120101 5 Bund Road", saved.fullAddress);
	}

	static View detailButton(BaseActivity activity, int index) throws Exception {
		ViewGroup detail = (ViewGroup) activity.container.getChildAt(0);
		// Child 2 becomes enabled only after the detail has loaded, so waiting on it covers every
		// button.
		AppTestSupport.waitUntil(() -> detail.getChildAt(2).isEnabled());
		return detail.getChildAt(index);
	}

	@Test
	public void addressIsEditedFromItsDetail() throws Exception {
		BaseActivity detail = (BaseActivity) open(action(214, "ReceiverID=2"), BaseActivity.class);
		// Child 2 starts the edit screen for a result, already filled with the saved district.
		detailButton(detail, 2).performClick();
		Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, edit).setup().get();
		WeShopReceiverAddressAddView view = (WeShopReceiverAddressAddView) activity.container.getChildAt(0);
		assertEquals("Pudong", WeShopReceiverAddressAddView.getDistrictText(view).getText().toString());
		WeShopReceiverAddressAddView.getMobileEdit(view).setText("x");
		save(view);
		waitForAlert("The mobile number is not valid.");
		WeShopReceiverAddressAddView.getMobileEdit(view).setText("13900000001");
		save(view);
		AppTestSupport.waitUntil(activity::isFinishing);
		// An edited address finishes with 10001, while a new one finishes with 10003.
		assertEquals(10001, shadowOf(activity).getResultCode());
		BaseActivity reopened = (BaseActivity) open(action(214, "ReceiverID=2"), BaseActivity.class);
		detailButton(reopened, 2);
		String shown = ((android.widget.TextView) ((ViewGroup) reopened.container.getChildAt(0)).getChildAt(0))
				.getText().toString();
		assertTrue(shown, shown.contains("13900000001"));
	}

	@Test
	public void addressIsMadeTheDefault() throws Exception {
		BaseActivity detail = (BaseActivity) open(action(214, "ReceiverID=2"), BaseActivity.class);
		// Child 1 makes the address the default and finishes with 10003. The address detail
		// reached from order 1's receiver row must then have that button enabled.
		detailButton(detail, 1).performClick();
		AppTestSupport.waitUntil(detail::isFinishing);
		assertEquals(10003, shadowOf(detail).getResultCode());
		BaseActivity former = next(receiverRow(), BaseActivity.class);
		assertTrue(detailButton(former, 1).isEnabled());

		// An unknown receiver id brings an alert.
		open(action(214, "ReceiverID=99"), BaseActivity.class);
		waitForAlert("No such address.");
	}
}
