/*
 * Opens ImageViewDialogActivity for the clicked image entry, passing only its source id under the
 * "SourceID" extra and starting it from the action view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.ImageViewDialogActivity;
import cn.ralrotra.client3246801.view.ActionView;

/**
 * OnClick listener to open current item with ImageViewDialogActivity
 */
public final class OpenImageClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ImageEntry item;

	public OpenImageClickListener(ActionView actionView, ImageEntry item) {
		this.actionView = actionView;
		this.item = item;
	}

	public final void onClick(View v) {	
		Intent intent = new Intent(ActionView.getActivity(actionView),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
