/*
 * Backs a ListView of file paths: each entry is a path string, turned into a File to read its name
 * and whether it is a folder. Row 0 always shows "..", whatever its path, so the first entry must
 * stand for the folder itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3246801.FileListActivity;

import java.io.File;
import java.util.ArrayList;

/** Rows of the file list: ".." for the folder itself, then each entry's name, folders with a "/". */
public final class FileAdapter extends BaseAdapter {
	private final ArrayList entries;
	private final LayoutInflater inflater;

	public FileAdapter(FileListActivity activity, Context context, ArrayList entries) {
		this.entries = entries;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return entries.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is reused when given, so every row is a simple_list_item_1 TextView whose text
	 * is always reset; entries must hold Strings or the cast fails. A folder at "/sdcard/Music"
	 * shows "Music/", and isDirectory checks the file system for each row drawn.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
		File file = new File((String) entries.get(position));
		view.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
		return view;
	}
}
