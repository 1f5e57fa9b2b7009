/*
 * A bare LinearLayout with no children or behaviour of its own; its constructor only passes the
 * context up.
 */
package cn.ralrotra.client3246801.view;

import android.content.Context;
import android.widget.LinearLayout;

/** The shopping cart; its rows are held by CartItemHolder. */
public class WeShopCartView extends LinearLayout {

	public WeShopCartView(Context ctx) {
		super(ctx);
	}
}
