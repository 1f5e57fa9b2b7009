/*
 * Background save started by ReceiverAddressSaveClickListener, with two paths chosen by the view's
 * isModify flag. A new address is sent as query parameters on the WsReceiverAdd URL and parsed
 * into AddressSaveResult; an existing one goes through DebugLog.updateReceiver. On success the
 * ReceiverInfo is handed back in the result intent with result code 10003 for an add or 10001 for
 * an edit, and the activity finishes. On failure a matching runnable posts the server message on
 * the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/**
 * 新建/编辑收货人地址的异步任务
 */
final class ReceiverAddressSaveTask implements Runnable {
    final ReceiverAddressSaveClickListener parent;

    ReceiverAddressSaveTask(ReceiverAddressSaveClickListener receiverAddressSaveClickListener) {
        this.parent = receiverAddressSaveClickListener;
    }

    @Override
    public void run() {
        try {
            if (!WeShopReceiverAddressAddView.isModify(this.parent.view)) {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.parent.view);
                ReceiverInfo receiver = WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view);
                // The free-text fields (postcode, address, name, mobile) are encoded with the
                // single-argument URLEncoder.encode, which uses the platform default charset. Ids,
                // area code, phone number, extension and the default flag are appended as they
                // stand, and the common params string goes last.
                String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsReceiverAdd" + "." + ServerConfig.extension + "?Province=" + receiver.provinceId + "&City=" + receiver.cityId + "&District=" + receiver.districtId + "&postCode=" + URLEncoder.encode(receiver.postCode) + "&address=" + URLEncoder.encode(receiver.address) + "&receiverName=" + URLEncoder.encode(receiver.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiver.mobileNumber) + "&areaCode=" + receiver.areaCode + "&phoneNumber=" + receiver.phoneNumber + "&phoneExt=" + receiver.phoneExt + "&IsDefault=" + receiver.isDefault + ServerConfig.getCommonParams(activity);
                AddressSaveResult result = new AddressSaveResult(HttpClient.request(activity, url, 0, true, false));
                if (result.status.success) {
                    Intent intent = new Intent();
                    // The server-assigned receiverId is stored before the info is put into the
                    // intent, so the caller receives the new id.
                    WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view).receiverId = result.receiverId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new SaveAddressFailRunnable(this, result));
                }
            } else {
                ActionInfo result1 = DebugLog.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.parent.view), WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
                if (result1.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new EditAddressFailRunnable(this, result1));
                }
            }
            // Dismissed on success and on a failed status alike. The catch block handles
            // exceptions and shows the general error message.
            this.parent.view.loadingDialog.dismiss();
        } catch (Exception e) {
            this.parent.view.loadingDialog.dismiss();
            e.printStackTrace();
            // An exception on either path shows a generic alert on the UI thread, with both
            // message arguments null.
            WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(() -> DialogHelper.showAlert(WeShopReceiverAddressAddView.getActivity(this.parent.view), null, null));
        }
    }
}
