/*
 * Confirm handler for the point-count range dialog. It closes the dialog, stores the range's
 * current value as the submit params' pointNumber, and writes the same value into the point-number
 * button title.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.MyRange;
import cn.ralrotra.client3246801.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;
    private Dialog dialog;
    private MyRange range;

    public RangeSelectClickListener(WeShopOrderSubmitView weShopOrderSubmitView, Dialog dialog, MyRange myRange) {
        this.view = weShopOrderSubmitView;
        this.dialog = dialog;
        this.range = myRange;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        WeShopOrderSubmitView.getSubmitParams(this.view).pointNumber = this.range.getValue();
        // The value is boxed as an Integer for the format placeholder, so a range value of 5 puts
        // 5 into the localized title template.
        WeShopOrderSubmitView.getPointNumberButton(this.view).setText(String.format(this.view.getResources().getString(R.string.weshop_point_push_number_choose_button_title), Integer.valueOf(this.range.getValue())));
    }
}
