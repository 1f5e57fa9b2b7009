/*
 * Relative layout that hands every touch event to an optional TouchHandler before the normal
 * dispatch to its children.
 */
package cn.ralrotra.client3246801.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchHandler;

/**
 * The content area of a screen; a view may watch every touch that reaches it.
 */
public class LayoutRelative extends RelativeLayout {
	private TouchHandler touchHandler;

	public LayoutRelative(Context ctx) {
		super(ctx);
	}

	public LayoutRelative(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}

	public void setOndispatchTouchEvent(TouchHandler handler) {
		this.touchHandler = handler;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchHandler != null)
			touchHandler.onTouch(event);
		// The handler's result is not read, so it can watch touches but never keep them from
		// reaching the children.
		return super.dispatchTouchEvent(event);
	}
}
