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
	protected final Context context;
	protected final AdapterConfig config;
	protected final List items;

	public BaseListAdapter(Context context, AdapterConfig config, List items) {
		this.context = context;
		this.config = config;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
