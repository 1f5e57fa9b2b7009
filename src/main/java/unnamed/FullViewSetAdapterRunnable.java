/*
 * Runs on the UI thread after a failed load: it lets the view show the status, then replaces the
 * list's adapter with a single row holding the failure message.
 */
package unnamed;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the failure message as the only entry of the list.
 */
final class FullViewSetAdapterRunnable implements Runnable {
	private FullViewLoadRunnable loader;
	private StatusInfo status;
	private String message;

	FullViewSetAdapterRunnable(FullViewLoadRunnable loader, StatusInfo status, String message) {
		this.loader = loader;
		this.status = status;
		this.message = message;
	}

	public final void run() {
		this.loader.view.showError(this.status);
		final ArrayList list = new ArrayList();
		// The map's "text" key is bound to the error_text view through the adapter's from and to
		// arrays, so the key and the array must stay in step.
		final HashMap map = new HashMap();
		map.put("text", this.message);
		list.add(map);
		
		final SimpleTextAdapter adapter = new SimpleTextAdapter(
				CListFullView.getActivity(this.loader.view),
				list,
				R.layout.slidelayer_error_item,
				new String[] { "text" }, new int[] { R.id.error_text });
		CListFullView.getListView(this.loader.view).setAdapter(adapter);
	}
}
