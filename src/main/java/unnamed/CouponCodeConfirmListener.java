/*
 * Handles the confirm click of a coupon-code dialog: text typed into the field is passed to
 * MyCouponActivity.drawCoupon, and the dialog is dismissed either way, so an empty field simply
 * closes it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3246801.MyCouponActivity;

/**
 * 优惠券代码确认
 */
public final class CouponCodeConfirmListener implements View.OnClickListener {
	private Dialog dialog;
	private EditText text;
	private MyCouponActivity activity;
	
	public CouponCodeConfirmListener(MyCouponActivity activity, EditText text, Dialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View arg0) {
		if (text.getText().length() > 0 && !text.getText().equals("")) {
			MyCouponActivity.drawCoupon(this.activity, text.getText().toString());
		}
		this.dialog.dismiss();
	}
}
