/*
 * Lists the contents of a directory. onCreate puts a FileListView into BaseActivity's container.
 * The static showFiles then fills listView with the directory path followed by each file's path,
 * through a FileAdapter. The entries list is exposed through a static getter.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {

	public ListView listView;

	private ArrayList entries = null;

	public static ArrayList getEntries(FileListActivity activity) {
		return activity.entries;
	}

	// 显示目录路径及其中的文件列表
	public static void showFiles(FileListActivity activity, String path, File[] files) {
		try {
			activity.titleText.setText(path);
			// A new list is built on each call, so the entries from an earlier directory are
			// dropped.
			activity.entries = new ArrayList();
			activity.entries.add(path);
			for (File file : files) {
				activity.entries.add(file.getPath());
			}
			activity.listView.setAdapter(new FileAdapter(activity, activity, activity.entries));
		} catch (Exception e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		container.removeAllViews();
		container.addView(new FileListView(this,this));
	}
}
