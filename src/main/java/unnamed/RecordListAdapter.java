/*
 * Adapts a List of ListRecord objects to a list view, building a fresh TextView for every position
 * and ignoring convertView. Each row shows the title and the text on two lines and opens the
 * record's action through DialogHelper.openAction when tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.CListFullView;

/** The record rows of a full list: title and text; a tap opens the record's action. */
public class RecordListAdapter extends BaseAdapter {
	/**
	 * Raw List held by reference; every element must be a ListRecord, or getView throws
	 * ClassCastException.
	 */
	List items;
	private final BaseActivity activity;

	public RecordListAdapter(CListFullView view, BaseActivity activity, ImageLoader imageLoader, List items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Ids are positions, so they shift whenever the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ListRecord record = (ListRecord) items.get(position);
		TextView row = new TextView(activity);
		row.setText(record.title + "\n" + record.text);
		// The listener captures the final record, so each row acts for the record it was built
		// for.
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogHelper.openAction(activity, record.action, null);
			}
		});
		return row;
	}
}
