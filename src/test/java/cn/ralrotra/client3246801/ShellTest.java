/*
 * Tests of the home activity main as the shell: its title and menu button, the item bar with its
 * sliding indicator, and the side menu with its rows. start() waits for menuBar to be set, since
 * it is not there yet right after setup and every test reads it. Menu rows are built from the list
 * adapter and clicked on those views. started() then polls for the intent each click starts,
 * because some rows start their screen only after further work.
 */
package cn.ralrotra.client3246801;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.ralrotra.client3246801.view.BaseMenuBar;
import cn.ralrotra.client3246801.view.MListView;
import cn.ralrotra.client3246801.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ModulePage;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	private main activity;

	@Before
	public void start() throws Exception {
		AppTestSupport.server();
		activity = Robolectric.buildActivity(main.class).setup().get();
		// menuBar stays null for a while after setup, so the wait keeps the tests from reading it
		// too early.
		AppTestSupport.waitUntil(() -> activity.menuBar != null);
	}

	@Test
	public void startShowsHomeWithItemBarAndMenu() {
		assertEquals("WeShop", activity.titleText.getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_button).getVisibility());
		assertEquals(3, activity.innerItem.items.size());
		assertEquals(0, activity.innerItem.selected);
	}

	@Test
	public void itemBarSelectsWithAnimationAndOpensTheAction() throws Exception {
		// Inside the frame's first group, child 1 is the item bar and child 2 is the indicator
		// under it.
		ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.frame.getChildAt(0))).getChildAt(1);
		View indicator = ((ViewGroup) activity.frame.getChildAt(0)).getChildAt(2);
		// the first item's page loads at the start; a click before it lands would race it
		AppTestSupport.waitUntil(() -> activity.container.getChildAt(0) instanceof ModulePageView);
		bar.getChildAt(2).performClick();
		// The indicator moves by whole thirds of the screen width, computed with integer division.
		// With a width of 1000, that is 2 * 333 = 666. The float translation is compared exactly,
		// so it must match this truncated value.
		int target = 2 * (activity.screenWidth / 3);
		AppTestSupport.waitUntil(() -> indicator.getTranslationX() == target);
		assertEquals(2, activity.innerItem.selected);
		AppTestSupport.waitUntil(() -> activity.container.getChildAt(0) instanceof ModulePageView);
		ViewGroup modules = (ViewGroup) ModulePageView.getModuleLayout((ModulePageView) activity.container.getChildAt(0));
		// Item 2 loads its own module page, whose first module reads "My orders".
		assertEquals("My orders", ((TextView) modules.getChildAt(0)).getText().toString());
	}

	@Test
	public void sideMenuSlidesAndItsRowsAct() throws Exception {
		BaseMenuBar menu = activity.menuBar;
		activity.findViewById(R.id.menu_button).performClick();
		// One second of main-looper time lets the slide animation finish before isMenuShown is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(menu.isMenuShown());
		ListView list = (ListView) menu.getChildAt(0);
		View home = list.getAdapter().getView(0, null, list);
		assertEquals(activity.getString(R.string.action_home_page),
				((TextView) home.findViewById(R.id.menu_item_title)).getText().toString());
		// Row 0 is the built-in home row, with its title from resources. Row 5 comes from the
		// server, and its icon loads later as a 128-pixel-wide bitmap.
		View remote = list.getAdapter().getView(5, null, list);
		assertEquals("New arrivals", ((TextView) remote.findViewById(R.id.menu_item_title)).getText().toString());
		ImageView icon = remote.findViewById(R.id.menu_item_icon);
		AppTestSupport.waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
		assertEquals(128, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		home.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
		// Home restarts main with exactly CLEAR_TOP and SINGLE_TOP, and the menu slides shut
		// afterwards.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(menu.isMenuShown());
		// the server's rows, the branch row and the more-apps row open their actions
		remote.performClick();
		assertEquals(MListView.ACTION_TYPE, ((ActionItem) started().getSerializableExtra("ActionItem")).actionType);
		list.getAdapter().getView(4, null, list).performClick();
		// Row 4 opens with the ContentShow extra set, row 3 opens the "More apps" module page, and
		// row 2 opens with a ShopList extra.
		assertTrue(started().getBooleanExtra("ContentShow", false));
		list.getAdapter().getView(3, null, list).performClick();
		assertEquals("More apps", ((ModulePage) started().getSerializableExtra("ModulePage")).title);
		list.getAdapter().getView(2, null, list).performClick();
		assertTrue(started().hasExtra("ShopList"));
	}

	private Intent started() throws Exception {
		// Uses a one-element array because the lambda cannot assign a local variable. Each call
		// consumes the intent it returns.
		Intent[] next = new Intent[1];
		AppTestSupport.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}
}
