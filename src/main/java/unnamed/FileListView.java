/*
 * Lets the user browse the device's folders, starting at the external storage root. The
 * constructor inflates the layout, hands the ListView to the activity, registers itself as the
 * click listener and opens the storage root. Each row click turns the activity's entry at that
 * position into a File and reopens the list there, so the activity's entries must line up with the
 * rows.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.ralrotra.client3246801.FileListActivity;
import cn.ralrotra.client3246801.R;

import java.io.File;

/**
 * The file list: starts at the external storage; the first row goes up, a folder's row opens it.
 */
public final class FileListView extends RelativeLayout implements AdapterView.OnItemClickListener {
	private final FileListActivity activity;

	public FileListView(FileListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.list_screen, this);
		activity.listView = (ListView) findViewById(R.id.list_view);
		activity.listView.setOnItemClickListener(this);
		open(Environment.getExternalStorageDirectory());
	}

	/** Shows the folder's files; a folder that can't be read leaves the list as it is. */
	private void open(File folder) {
		// listFiles returns null when the path is not a folder it can read, for example without
		// storage permission.
		File[] files = folder.listFiles();
		if (files == null)
			Toast.makeText(activity, R.string.folder_unreadable, Toast.LENGTH_LONG).show();
		else
			FileListActivity.showFiles(activity, folder.getPath(), files);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0's entry is read as a path and its parent is opened; at the file system root
		// getParentFile returns null and the tap is ignored.
		File file = new File((String) FileListActivity.getEntries(activity).get(position));
		if (position == 0)
			file = file.getParentFile();
		// Anything that is not a plain file is tried as a folder, including a path that no longer
		// exists, for which open shows the toast.
		if (file != null && !file.isFile())
			open(file);
	}
}
