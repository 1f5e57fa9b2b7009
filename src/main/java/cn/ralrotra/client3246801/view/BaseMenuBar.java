/*
 * Side menu that lists ActionItems through a MenuItemAdapter and slides in and out with a 250 ms
 * translate animation. It starts hidden; toggle picks the direction from menuShown, and the
 * animation listeners report back through setMenuShown and setAnimating. The host's branch row
 * action and the adapter's images are reached through the menu listener and image loader getters.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuItemAdapter;
import unnamed.MenuShowAnimationListener;

/**
 * The side menu: a list of actions that slides in from the left.
 */
public class BaseMenuBar extends LinearLayout {

	/** Told when the branch list row is tapped. */
	public interface MenuListener {
		void onMenuAction();
	}

	private final ImageLoader imageLoader;
	private MenuListener menuListener;
	/**
	 * True while the menu is on screen.
	 */
	private boolean menuShown;
	private boolean animating;

	public BaseMenuBar(Activity activity, ImageLoader imageLoader, ArrayList<ActionItem> items) {
		super(activity);
		this.imageLoader = imageLoader;
		setBackgroundColor(Color.rgb(40, 44, 52));
		ListView list = new ListView(activity);
		list.setAdapter(new MenuItemAdapter(this, activity, items, ""));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setVisibility(GONE);
	}

	/** Slides the menu in when hidden and out when shown; taps while it moves are ignored. */
	public void toggle() {
		if (animating)
			return;
		Animation animation;
		if (menuShown) {
			// Moves from its resting place to one full width to the left, off screen.
			animation = new TranslateAnimation(0, -getWidth(), 0, 0);
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		} else {
			// Made visible before the slide-in starts; otherwise the animation would run on a view
			// that is not drawn.
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(-getWidth(), 0, 0, 0);
			animation.setAnimationListener(new MenuShowAnimationListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	public boolean isMenuShown() {
		return menuShown;
	}

	public void setMenuListener(MenuListener listener) {
		this.menuListener = listener;
	}

	public static MenuListener getMenuListener(BaseMenuBar bar) {
		return bar.menuListener;
	}

	/**
	 * Sets the flag and the visibility in one step so that they cannot disagree.
	 */
	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
		bar.setVisibility(shown ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}
}
