package unnamed;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

final class SaveAddressFailRunnable implements Runnable {
    private ReceiverAddressSaveTask task;
    private AddressSaveResult result;

    SaveAddressFailRunnable(ReceiverAddressSaveTask receiverAddressSaveTask, AddressSaveResult addressSaveResult) {
        this.task = receiverAddressSaveTask;
        this.result = addressSaveResult;
    }

    @Override
    public void run() {
        // Posted to the UI handler. Shows the server message from the failed add request.
        WeShopReceiverAddressAddView.showMessage(this.task.parent.view, WeShopReceiverAddressAddView.getActivity(this.task.parent.view), this.result.status.message);
    }
}
