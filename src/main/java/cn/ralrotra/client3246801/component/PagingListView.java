/*
 * Plain list view with a public isLastPage flag that the code paging it sets.
 */
package cn.ralrotra.client3246801.component;

import android.content.Context;
import android.widget.ListView;

/** A list shown page by page; its owner loads the next page until isLastPage. */
public class PagingListView extends ListView {
	public boolean isLastPage;

	public PagingListView(Context ctx) {
		super(ctx);
	}
}
