/*
 * Click handler that only dismisses the dialog it was given; the activity passed to the
 * constructor is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * 关闭对话框
 */
public final class DialogDismissListener implements View.OnClickListener { 
	private Dialog dialog;
	
	public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	};
	
	
	public final void onClick(View arg0) {
		this.dialog.dismiss();
	}
}
