/*
 * Backs a list view with an untyped item list. Each row is a plain TextView that shows the item's
 * toString, and each row's id is its position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The comments or reposts of a post, the last row "load more" while pages remain. */
public class WeiboListAdapter extends BaseAdapter {
	public List items = new ArrayList();

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on every call and convertView is ignored, so rows are never
		// reused.
		TextView row = new TextView(parent.getContext());
		row.setText(items.get(position).toString());
		return row;
	}
}
