/*
 * Marks the detail view's receiver as the default and sends it through DebugLog.updateReceiver,
 * then either closes the screen with a result or restores the flag and shows an alert. It reaches
 * the view's activity, handler, loading dialog and receiver only through static accessors of
 * WeShopReceiverAddressDetailView, via the click listener that created it. Refusal alerts are
 * posted to the view's UI handler, while the success path calls setResult and finish directly.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressDetailView;

/**
 * 将收货人地址设为默认并提交
 * 
 */
final class ReceiverAddressSetDefaultTask implements Runnable {
    /**
     * The click listener that started this task; its view field is the only route to the shared
     * screen state.
     */
    final ReceiverAddressSetDefaultClickListener parent;

    ReceiverAddressSetDefaultTask(ReceiverAddressSetDefaultClickListener receiverAddressSetDefaultClickListener) {
        this.parent = receiverAddressSetDefaultClickListener;
    }

    @Override
    public void run() {
        // isDefault is set on the shared receiver info before the request, and cleared again if
        // the update fails.
        WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = true;
        try {
            ActionInfo info = DebugLog.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.parent.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view));
            // An info with success false means the server refused; the whole info goes to
            // SetDefaultAddressFailRunnable so its message can be shown.
            if (!info.success) {
                WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = false;
                WeShopReceiverAddressDetailView.getUiHandler(this.parent.view).post(new SetDefaultAddressFailRunnable(this, info));
            } else {
                Intent intent = new Intent();
                // Success returns result code 10003 with an empty intent and closes the screen.
                WeShopReceiverAddressDetailView.getActivity(this.parent.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(this.parent.view).finish();
            }
            // Reached on both the success and the refusal path, so the loading dialog closes
            // whichever way the server answered.
            WeShopReceiverAddressDetailView.getLoadingDialog(this.parent.view).dismiss();
        } catch (Exception e) {
            // Any exception, including one thrown inside updateReceiver, also undoes the flag, so
            // the shared receiver no longer claims to be the default.
            WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = false;
            WeShopReceiverAddressDetailView.getLoadingDialog(this.parent.view).dismiss();
            e.printStackTrace();
            WeShopReceiverAddressDetailView.getUiHandler(this.parent.view).post(() -> DialogHelper.showAlert(WeShopReceiverAddressDetailView.getActivity(this.parent.view), null, null));
        }
    }
}
