/*
 * Keeps the adapter, the comment and its row position so the ItemDeleteTask can reach the detail
 * view and the comment id. Each click starts a new thread.
 */
package unnamed;

import android.view.View;

/** The delete button of one's own comment: deletes it on a worker thread. */
final class ItemDeleteClickListener implements View.OnClickListener {
	final DetailItemAdapter adapter;
	final CommentItem item;
	final int position;

	ItemDeleteClickListener(DetailItemAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new ItemDeleteTask(this)).start();
	}
}
