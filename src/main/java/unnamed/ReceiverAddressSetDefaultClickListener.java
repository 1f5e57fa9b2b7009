/*
 * On click it shows the detail view's loading dialog, then starts ReceiverAddressSetDefaultTask on
 * a new thread, passing this listener so the task can reach the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressDetailView;

/**
 * 收货人地址详情界面按钮点击监听器: 在后台提交收货人地址
 *
 */
public final class ReceiverAddressSetDefaultClickListener implements View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public ReceiverAddressSetDefaultClickListener(WeShopReceiverAddressDetailView weShopReceiverAddressDetailView) {
        this.view = weShopReceiverAddressDetailView;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before the thread starts, so it is already up before any work can
        // finish and dismiss it.
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        // Work runs on a plain thread. ReceiverAddressSetDefaultTask dismisses the dialog on every
        // path.
        new Thread(new ReceiverAddressSetDefaultTask(this)).start();
    }
}
