/*
 * Robolectric tests for MyCouponActivity: the paged list of the user's coupons, the list of
 * coupons offered to the user with accept and reject buttons, tapping a row, and redeeming a code.
 * Each test seeds coupon data for user demo on the stub server and logs in as demo, and @After
 * empties ServerConfig.loginString so the login doesn't carry into the next test. Screens are
 * opened through AppTestSupport.open with an action of the wanted type, and rows(...) waits for
 * the PagingListView's adapter to reach an exact count, since each page arrives asynchronously.
 */
package cn.ralrotra.client3246801;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3246801.component.PagingListView;
import stubserver.CouponsEndpoints;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
	private StubServer server;

	@Before
	public void start() throws Exception {
		server = AppTestSupport.server();
		CouponsEndpoints.seed("demo");
		AppTestSupport.logIn(server, "demo");
	}

	@After
	public void logOut() {
		// Runs after every test, even a failed one.
		ServerConfig.loginString = "";
	}

	/** Opens the coupons action of that type as the app does. */
	private static MyCouponActivity open(int actionType) {
		return AppTestSupport.open(AppTestSupport.action(actionType, ""), MyCouponActivity.class);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void rows(PagingListView list, int count) throws Exception {
		// The adapter may be null until the first page arrives, so both conditions are checked.
		AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
	}

	@Test
	public void myCouponsShowPageByPageOrTheEmptyView() throws Exception {
		MyCouponActivity screen = open(MyCouponActivity.ACTION_TYPE);
		PagingListView list = MyCouponActivity.getListView(screen);
		// The first page has 21 rows, and more pages remain.
		rows(list, 21);
		assertFalse(list.isLastPage);
		ListAdapter adapter = list.getAdapter();
		// Rows 1 to 3 are three coupon kinds with different optional fields: the gift has no time
		// limit, the discount has no comment badge, and the cash coupon shows its minimum order in
		// that badge.
		View gift = adapter.getView(1, null, list), discount = adapter.getView(2, null, list),
				cash = adapter.getView(3, null, list);
		assertEquals("Coupon 1", text(gift, R.id.map_card_name));
		assertEquals("Valid: no time limit", text(gift, R.id.coupon_expiry));
		assertEquals("Valid in every shop", text(discount, R.id.coupon_subtitle));
		assertEquals("Valid: 2026.01.03-2026.12.31", text(discount, R.id.coupon_expiry));
		assertEquals(View.GONE, discount.findViewById(R.id.comment_badge).getVisibility());
		assertEquals("Applies to orders over 100", text(cash, R.id.comment_badge));
		// Rebinding row 3 into the discount's row clears its subtitle, so a recycled row keeps no
		// stale text.
		assertEquals("", text(adapter.getView(3, discount, list), R.id.coupon_subtitle));

		// onScroll(10, 11, 21) touches the end because 10 + 11 == 21, which loads the last page:
		// 26 rows with isLastPage set.
		shadowOf(list).getOnScrollListener().onScroll(list, 10, 11, 21);
		rows(list, 26);
		assertTrue(list.isLastPage);
		View offer = adapter.getView(25, null, list);
		assertEquals("Birthday treat", text(offer, R.id.map_card_name));
		assertEquals("1 of 1", text(offer, R.id.comment_badge));
		assertEquals("Offered to you", text(offer, R.id.coupon_extra));
		// Row 24, bound into the offer's row, shows its subtitle and must clear coupon_extra.
		View shopOffer = adapter.getView(24, offer, list);
		assertEquals(View.VISIBLE, shopOffer.findViewById(R.id.coupon_subtitle).getVisibility());
		assertEquals("", text(shopOffer, R.id.coupon_extra));

		// A user with no coupons gets the empty view while the list is hidden.
		AppTestSupport.logIn(server, "nobody");
		MyCouponActivity none = open(MyCouponActivity.ACTION_TYPE);
		AppTestSupport.waitUntil(() -> MyCouponActivity.getEmptyView(none).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, MyCouponActivity.getListView(none).getVisibility());
	}

	@Test
	public void offeredCouponsAreAcceptedOrRejected() throws Exception {
		MyCouponActivity screen = open(MyCouponActivity.AVAILABLE_ACTION_TYPE);
		PagingListView list = MyCouponActivity.getListView(screen);
		rows(list, 3);
		ListAdapter shown = list.getAdapter();
		// Tapping row 0 of the offered list replaces the adapter, so the test waits for a
		// different one before counting again.
		shown.getView(0, null, list).performClick();
		AppTestSupport.waitUntil(() -> list.getAdapter() != shown);
		rows(list, 3);
		assertEquals("Gift from shop 1", text(list.getAdapter().getView(1, null, list), R.id.map_card_name));
		// Accepting row 1 leaves two rows; rejecting the next one empties the list and shows the
		// empty view.
		list.getAdapter().getView(1, null, list).findViewById(R.id.coupon_action_one).performClick();
		rows(list, 2);
		assertEquals("Birthday treat", text(list.getAdapter().getView(1, null, list), R.id.map_card_name));
		list.getAdapter().getView(1, null, list).findViewById(R.id.coupon_action_two).performClick();
		AppTestSupport.waitUntil(() -> MyCouponActivity.getEmptyView(screen).getVisibility() == View.VISIBLE);

		MyCouponActivity mine = open(MyCouponActivity.ACTION_TYPE);
		PagingListView all = MyCouponActivity.getListView(mine);
		rows(all, 21);
		shadowOf(all).getOnScrollListener().onScroll(all, 10, 11, 21);
		// The accepted gift now closes the user's list, whose second page ends at 25 rows.
		rows(all, 25);
		assertEquals("Gift from shop 1", text(all.getAdapter().getView(24, null, all), R.id.map_card_name));
	}

	@Test
	public void tappingARowOpensItsDetail() throws Exception {
		MyCouponActivity screen = open(MyCouponActivity.ACTION_TYPE);
		PagingListView list = MyCouponActivity.getListView(screen);
		rows(list, 21);
		// Row 1 opens neither a screen nor an alert; row 2 either starts an activity with an
		// ActionItem of type 220 or shows an alert, and the assertion accepts both.
		list.performItemClick(null, 1, 1);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		list.performItemClick(null, 2, 2);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertTrue(opened != null ? ((ActionItem) opened.getSerializableExtra("ActionItem")).actionType == 220
				: ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	/**
	 * Opens the redeem dialog from the screen's button and types the code without submitting it.
	 */
	private Dialog codeDialog(MyCouponActivity screen, String code) {
		screen.findViewById(R.id.coupon_redeem).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_code)).setText(code);
		return dialog;
	}

	@Test
	public void couponCodeIsRedeemedOnce() throws Exception {
		MyCouponActivity screen = open(MyCouponActivity.ACTION_TYPE);
		PagingListView list = MyCouponActivity.getListView(screen);
		rows(list, 21);
		Dialog dialog = codeDialog(screen, "");
		// An empty code closes the dialog without ever creating a progress dialog.
		dialog.findViewById(R.id.coupon_code_ok).performClick();
		assertFalse(dialog.isShowing());
		assertNull(MyCouponActivity.getProgressDialog(screen));
		dialog = codeDialog(screen, "WELCOME10");
		dialog.findViewById(R.id.coupon_code_cancel).performClick();
		assertFalse(dialog.isShowing());

		// A valid code hides the progress and shows a result dialog; confirming it closes the
		// dialog, and the list reloads with the new coupon at row 1.
		codeDialog(screen, "WELCOME10").findViewById(R.id.coupon_code_ok).performClick();
		AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_result_ok) != null);
		Dialog result = ShadowDialog.getLatestDialog();
		assertFalse(MyCouponActivity.getProgressDialog(screen).isShowing());
		result.findViewById(R.id.coupon_result_ok).performClick();
		assertFalse(result.isShowing());
		AppTestSupport.waitUntil(() -> "10 off your first order".equals(text(list.getAdapter().getView(1, null, list),
				R.id.map_card_name)));

		// The same code again is refused, and the server's message comes back as a toast.
		codeDialog(screen, "WELCOME10").findViewById(R.id.coupon_code_ok).performClick();
		AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("You have used that code already.", ShadowToast.getTextOfLatestToast());
		assertFalse(MyCouponActivity.getProgressDialog(screen).isShowing());

		// The redeem runs while the server is unreachable, waiting until the progress closes; the
		// toast then holds error_network_connect_text.
		AppTestSupport.offline(() -> codeDialog(screen, "FREESHIP").findViewById(R.id.coupon_code_ok).performClick(),
				() -> !MyCouponActivity.getProgressDialog(screen).isShowing());
		assertEquals(screen.getString(R.string.error_network_connect_text), ShadowToast.getTextOfLatestToast());
	}
}
