/*
 * Submit button handler for the order view: on click it passes the action held in the view's
 * submit info to DialogHelper.openAction, with the view's activity and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;

    public OrderSubmitClickListener(WeShopOrderSubmitView weShopOrderSubmitView) {
        this.view = weShopOrderSubmitView;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.openAction(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getSubmitInfo(this.view).action, null);
    }
}
