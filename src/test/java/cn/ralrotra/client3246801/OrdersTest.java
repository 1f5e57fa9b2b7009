/*
 * Robolectric tests for the order flow: paying from a pay list, the order payment screen, choosing
 * points before submitting, the order list shown after payment with its detail rows, and package
 * tracking. Every screen is opened the way the app opens it: open() sends an ActionItem through
 * DialogHelper.openAction from a bare BaseActivity, then builds the screen from the intent that
 * was started. Buttons are located by their position in the screen's first content group, so these
 * tests depend on layout order. Payment outcomes are set with PayClient.answerNextPay and
 * PayResultVerifier.failNextVerify just before the click they should affect. Main-looper time is
 * then idled so that posted results and dialogs appear.
 */
package cn.ralrotra.client3246801;

import static cn.ralrotra.client3246801.AppTestSupport.action;
import static cn.ralrotra.client3246801.AppTestSupport.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.ralrotra.client3246801.component.MyRange;
import cn.ralrotra.client3246801.view.WeShopDetailPageView;
import stubserver.OrdersEndpoints;
import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.PayClient;
import unnamed.PayResultVerifier;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	@Before
	public void start() throws Exception {
		// Gets the stub server that all screens request from. Each test needs this before it opens
		// any screen.
		AppTestSupport.server();
	}

	/**
	 * Passes request code 1, so the host records the start as a for-result start. If openAction
	 * started its screen without a result, getNextStartedActivityForResult returns null and the
	 * test fails on the intent access. The asserted class name makes the test fail early when the
	 * action opens a different screen. The screen is then built from that same intent, so it
	 * receives the ActionItem extras exactly as the app passes them.
	 */
	static Activity open(ActionItem item, Class<? extends Activity> screen) {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		DialogHelper.openAction(host, item, null, 1, null);
		Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * The index is a child position inside the first view of the container, not a view id. A
	 * layout change that reorders the children, or puts a non-Button view at that index, breaks
	 * every test that uses this.
	 */
	static Button button(Activity activity, int index) {
		return (Button) ((ViewGroup) ((BaseActivity) activity).container.getChildAt(0)).getChildAt(index);
	}

	@Test
	public void payListPaysWithTheClientAndOffersThePlugin() throws Exception {
		// The source id "2" names an order the stub server knows. The next test uses "99" to get
		// the no-order case.
		ActionItem pay = action(247, "");
		pay.sourceId = "2";
		pay.uiControl = 1;
		Activity activity = open(pay, PaylistActivity.class);
		// No pay answer is queued for this first click. The test waits for the progress dialog,
		// then idles two seconds of main-looper time so the failed result can post its alert with
		// the 6001 message.
		button(activity, 0).performClick();
		AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(activity.getString(R.string.alpay_error_6001), alertMessage());
		// With "9000" queued, the second click should finish the list. Each poll idles 500 ms
		// because the finish runs as posted work on the main looper.
		PayClient.answerNextPay("9000");
		button(activity, 0).performClick();
		AppTestSupport.waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return activity.isFinishing();
		});
		assertEquals(1, shadowOf(activity).getResultCode());

		// A second list is opened from the same item. Button 1 is the plugin row, which the test
		// expects to prompt for installing the plugin.
		Activity plugin = open(pay, PaylistActivity.class);
		button(plugin, 1).performClick();
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& alertMessage().equals(plugin.getString(R.string.weshop_pay_plugin_install)));
	}

	@Test
	public void payListToastsWhenTheServerHasNoOrder() throws Exception {
		ActionItem pay = action(247, "");
		pay.sourceId = "99";
		Activity activity = open(pay, PaylistActivity.class);
		button(activity, 0).performClick();
		// A missing order is reported as a toast, not an alert, so the wait reads the latest toast
		// text.
		AppTestSupport.waitUntil(() -> activity.getString(R.string.weshop_pay_start_error)
				.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Item 26 is bought once with no points. The wait holds until the pay config has loaded,
	 * because the pay buttons act on it.
	 */
	static WeShopPayActivity openPayment() throws Exception {
		WeShopPayActivity activity = (WeShopPayActivity) open(action(243, "ItemID=26&BuyCount=1&Points=0"),
				WeShopPayActivity.class);
		AppTestSupport.waitUntil(() -> WeShopPayActivity.getPayConfig(activity) != null);
		return activity;
	}

	/**
	 * Button 1 is the pay button. This helper does not poll. It relies on two seconds of
	 * main-looper time being enough for the result dialog to appear.
	 */
	static void payAndWait(WeShopPayActivity activity) {
		button(activity, 1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void orderPaymentChecksTheClientsAnswer() throws Exception {
		// Three payments run in order. With no answer queued, the 6001 alert appears. With "9000"
		// but a failing verify, the sign-error alert appears. With "9000" and a passing verify,
		// the screen finishes with result code 1 and starts action 200003. Each answer or failure
		// is set right before its own click.
		WeShopPayActivity activity = openPayment();
		payAndWait(activity);
		assertEquals(activity.getString(R.string.alpay_error_6001), alertMessage());
		PayResultVerifier.failNextVerify();
		PayClient.answerNextPay("9000");
		payAndWait(activity);
		assertEquals(activity.getString(R.string.weshop_pay_sign_error), alertMessage());
		PayClient.answerNextPay("9000");
		payAndWait(activity);
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());
		Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(200003, ((ActionItem) next.getSerializableExtra("ActionItem")).actionId);
		// The default here is false, so this check passes only if the screen set buyok to true.
		assertTrue(next.getBooleanExtra("buyok", false));
	}

	@Test
	public void cancelledPaymentOpensTheResultAsNotBought() throws Exception {
		WeShopPayActivity activity = openPayment();
		// Button 3 cancels, and its confirmation dialog must be accepted before the screen
		// finishes. getBooleanExtra defaults to true here, so the check passes only if buyok was
		// set explicitly to false.
		button(activity, 3).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());
		assertEquals(false, shadowOf(activity).getNextStartedActivityForResult().intent.getBooleanExtra("buyok", true));
	}

	@Test
	public void paymentDoneAsksTheServer() throws Exception {
		WeShopPayActivity activity = openPayment();
		// Button 2 asks the server whether the payment arrived. The first answer is "not
		// received", shown as a toast. After OrdersEndpoints.paid marks this screen's trade id as
		// paid, the same question finishes the screen. The -1 default on ResultCode tells a
		// missing extra apart from the expected 0.
		button(activity, 2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitUntil(() -> activity.getString(R.string.weshop_pay_not_received)
				.equals(ShadowToast.getTextOfLatestToast()));
		OrdersEndpoints.paid(WeShopPayActivity.getTid(activity));
		button(activity, 2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitUntil(activity::isFinishing);
		Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertTrue(next.getBooleanExtra("buyok", false));
		assertEquals(0, next.getIntExtra("ResultCode", -1));
	}

	@Test
	public void submitUsesTheChosenPoints() throws Exception {
		// Action 230 confirms buying item 1 twice. Button 2, the submit button, stays disabled
		// until the screen's data has loaded.
		BaseActivity activity = (BaseActivity) open(action(230, "ItemID=1&BuyCount=2"), BaseActivity.class);
		AppTestSupport.waitUntil(() -> button(activity, 2).isEnabled());
		button(activity, 1).performClick();
		// In the points dialog, the column holds the MyRange slider at index 0 and the confirm
		// view at index 1. Setting 200 and confirming changes button 1's label. It also makes
		// submit append Points=200 to the pay action's parameters.
		ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ViewGroup column = (ViewGroup) dialog.getChildAt(0);
		((MyRange) column.getChildAt(0)).setProgress(200);
		column.getChildAt(1).performClick();
		assertEquals("Use 200 points", button(activity, 1).getText().toString());
		button(activity, 2).performClick();
		Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("ItemID=1&BuyCount=2&Points=200",
				((ActionItem) pay.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void ordersShowAfterPaymentAndOpenTheirDetail() throws Exception {
		// The result screen is built directly, with the same action id 200003 and buyok extra that
		// a successful payment passes above.
		ActionItem result = new ActionItem();
		result.actionId = 200003;
		Intent intent = new Intent().putExtra("ActionItem", result).putExtra("buyok", true);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ViewGroup list = (ViewGroup) activity.container.getChildAt(0);
		// The wait needs more than two children: the paid header at index 0 and at least one order
		// row after it.
		AppTestSupport.waitUntil(() -> list.getChildCount() > 2);
		assertEquals(activity.getString(R.string.weshop_pay_result_paid), ((TextView) list.getChildAt(0)).getText());
		assertEquals("Cotton shirt 1  128.00  Paid", ((TextView) list.getChildAt(1)).getText().toString());
		list.getChildAt(1).performClick();
		ActionItem detail = (ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent
				.getSerializableExtra("ActionItem");

		BaseActivity page = (BaseActivity) open(detail, BaseActivity.class);
		ListView rows = (ListView) ((ViewGroup) page.container.getChildAt(0)).getChildAt(0);
		AppTestSupport.waitUntil(() -> rows.getAdapter() != null);
		// Row 0 of the detail adapter is an item row. Row 2 is the price summary. The rows are
		// built straight from the adapter, and clicks on them are made on those built views.
		android.view.View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("New", text(row, R.id.order_detail_list_tag_text));
		assertEquals("Amount: 2", text(row, R.id.order_detail_list_item_amount));
		TextView logistics = row.findViewById(R.id.order_detail_list_item_action_left);
		TextView evaluate = row.findViewById(R.id.order_detail_list_item_action_right);
		// Logistics and evaluate differ only in text color. A click on logistics starts action
		// type 246, the tracking screen tested below.
		assertEquals(Color.WHITE, logistics.getCurrentTextColor());
		assertEquals(page.getColor(R.color.weshop_blue_text_blue), evaluate.getCurrentTextColor());
		logistics.performClick();
		assertEquals(246, ((ActionItem) shadowOf(page).getNextStartedActivityForResult().intent
				.getSerializableExtra("ActionItem")).actionType);
		android.view.View summary = rows.getAdapter().getView(2, null, rows);
		assertEquals("128.00", text(summary, R.id.order_detail_summary_list_item_order_price_right));
		// Clicking the item row starts a plain activity, not one for a result. So it is read with
		// getNextStartedActivity and built to check the item detail page.
		row.performClick();
		BaseActivity item = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		WeShopDetailPageView shown = (WeShopDetailPageView) item.container.getChildAt(0);
		AppTestSupport.waitUntil(() -> WeShopDetailPageView.getData(shown) != null);
		assertEquals("Cotton shirt 1", WeShopDetailPageView.getData(shown).item.title);
	}

	/**
	 * Throws if the view has no child with this id, or if that child is not a TextView.
	 */
	static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void logisticsShowTheChosenPackage() throws Exception {
		// For trade 1, child 0 holds the package tabs and child 1 the tracking text. The first
		// package ends with "Delivered". After tab 1 is chosen, the second package ends with
		// "Arrived in Nanjing", and the chosen tab turns white.
		BaseActivity activity = (BaseActivity) open(action(246, "TID=1"), BaseActivity.class);
		ViewGroup view = (ViewGroup) activity.container.getChildAt(0);
		ViewGroup tabs = (ViewGroup) view.getChildAt(0);
		TextView tracking = (TextView) view.getChildAt(1);
		AppTestSupport.waitUntil(() -> tracking.getText().toString().endsWith("Delivered"));
		tabs.getChildAt(1).performClick();
		AppTestSupport.waitUntil(() -> tracking.getText().toString().endsWith("Arrived in Nanjing"));
		assertEquals(Color.WHITE, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());

		// Trade 2 has no shipment, so the screen shows an alert instead of tracking.
		open(action(246, "TID=2"), BaseActivity.class);
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& alertMessage().equals("This order has not been shipped."));
	}
}
