/*
 * Wraps an OnListScrollListener, so a list both forwards its scroll positions to it and keeps the
 * latest scroll state for getScrollState.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * The scroll listener of a list: keeps its scroll state and passes each scroll on.
 */
public class AdapterConfig implements AbsListView.OnScrollListener {
	private final OnListScrollListener listener;
	private int scrollState;

	public AdapterConfig(OnListScrollListener listener) {
		this.listener = listener;
	}

	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The state is only stored here and is not passed on to the listener.
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		listener.onScroll(firstVisible, visibleCount, totalCount);
	}
}
