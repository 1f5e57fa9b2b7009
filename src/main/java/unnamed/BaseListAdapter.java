/*
 * An adapter base whose getView hands every row straight to the subclass's getItemView; the count
 * and the items stay with the subclass.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are made by getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	/** The subclasses keep what they need of these themselves. */
	public BaseListAdapter(Context context, AdapterConfig config, List items) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is passed through, so subclasses can reuse it.
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
