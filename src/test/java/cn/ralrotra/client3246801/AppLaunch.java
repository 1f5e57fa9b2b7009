/*
 * Prints what the launcher screen shows once it has loaded, without asserting anything: the app
 * name, the title, every item-bar button and every side-menu row title. It waits for menuBar,
 * because the side menu is not ready right after setup.
 */
package cn.ralrotra.client3246801;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-in server and the launcher activity under
 * Robolectric, and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

	@Test
	public void showFirstScreen() throws Exception {
		AppTestSupport.server();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		AppTestSupport.waitUntil(() -> activity.menuBar != null);
		System.out.println("== " + activity.getString(R.string.app_name) + ": first screen");
		System.out.println("title: " + activity.titleText.getText());
		// The item bar is child 1 of the frame's first child. The loop casts every child there to
		// a Button.
		ViewGroup bar = (ViewGroup) ((ViewGroup) activity.frame.getChildAt(0)).getChildAt(1);
		for (int i = 0; i < bar.getChildCount(); i++)
			System.out.println("item bar: " + ((Button) bar.getChildAt(i)).getText());
		ListView list = (ListView) activity.menuBar.getChildAt(0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh from the adapter, so the title is read without the list
			// being laid out.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("side menu: " + ((TextView) row.findViewById(R.id.menu_item_title)).getText());
		}
	}
}
