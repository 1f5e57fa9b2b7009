/*
 * Receives the first visible index, the visible count and the total item count after a scroll.
 */
package unnamed;

/**
 * Told where a list stands after each scroll.
 */
public interface OnListScrollListener {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
