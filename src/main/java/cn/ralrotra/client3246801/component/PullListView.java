/*
 * List view that watches raw touches for a downward pull begun at the top, and watches scrolling
 * for the last row coming into view; it then calls its Listener's onPull or onMore. refreshing
 * blocks new pulls until completeRefresh, and moreAt allows one onMore per list length.
 */
package cn.ralrotra.client3246801.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.BitmapUtils;
import unnamed.OnListScrollListener;

/**
 * A list that reloads when pulled down at its top and asks for the next page when its last row
 * shows, unless it holds the last page.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {
	/** Told of a pull at the top and of the end of the list coming into view. */
	public interface Listener {
		void onPull();

		void onMore();
	}

	/**
	 * Starts true, so no onMore fires until the owner says more pages exist.
	 */
	public boolean isLastPage = true;
	/** A pull started a refresh that has not ended yet. */
	public boolean refreshing;
	private Listener listener;
	private OnListScrollListener scrollListener;
	private float downY = -1;
	/**
	 * Row count at the last onMore, or -1 when there has been none.
	 */
	private int moreAt = -1;

	public PullListView(Context ctx, Listener listener) {
		super(ctx);
		this.listener = listener;
		setOnScrollListener(this);
	}

	public void setOnListScrollListener(OnListScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void completeRefresh() {
		refreshing = false;
	}

	/** Sees the whole gesture, also when a row takes its start. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The finger must travel more than 60 dp down, so short drags just scroll.
			if (downY >= 0 && event.getY() - downY > BitmapUtils.dip2px(getContext(), 60) && !refreshing) {
				refreshing = true;
				moreAt = -1;
				listener.onPull();
			}
			downY = -1;
		}
		return super.dispatchTouchEvent(event);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		if (scrollListener != null)
			scrollListener.onScroll(firstVisible, visibleCount, totalCount);
		// For example, with 20 rows and the last one visible, onMore fires once and moreAt becomes
		// 20; later scrolls wait until the list grows.
		if (!isLastPage && totalCount > 0 && firstVisible + visibleCount == totalCount && totalCount != moreAt) {
			moreAt = totalCount;
			listener.onMore();
		}
	}
}
