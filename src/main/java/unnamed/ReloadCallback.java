/*
 * Callback interface with a single hook for a reload request.
 */
package unnamed;

public interface ReloadCallback {
	void onReloadRequested();
}
