/*
 * ReceiverAddressSaveTask posts this to the UI handler when updating an existing address returns
 * an unsuccessful ActionInfo. It shows that result's message through the view's showMessage
 * helper.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

final class EditAddressFailRunnable implements Runnable {
    private ReceiverAddressSaveTask task;
    private ActionInfo result;

    EditAddressFailRunnable(ReceiverAddressSaveTask receiverAddressSaveTask, ActionInfo actionInfo) {
        this.task = receiverAddressSaveTask;
        this.result = actionInfo;
    }

    @Override
    public void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.parent.view, WeShopReceiverAddressAddView.getActivity(this.task.parent.view), this.result.message);
    }
}
