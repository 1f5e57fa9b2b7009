/*
 * One callback method, onRefreshRequested, by which a host is asked to refresh.
 */
package unnamed;

public interface ContentCallback {
	void onRefreshRequested();
}
