/*
 * Validates the address form and, when every check passes, shows the loading dialog and starts
 * ReceiverAddressSaveTask on a new thread. The checks run in a fixed order and stop at the first
 * failure with a short toast: region ids, street address, receiver name, mobile, then postcode.
 * Each text field is copied into the shared ReceiverInfo right after its own check passes, so a
 * later failure leaves the earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

/**
 * 编辑/新建收货人地址界面保存按钮的点击监听器
 *
 */
public final class ReceiverAddressSaveClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
        this.view = weShopReceiverAddressAddView;
    }

    @Override
    public void onClick(View v) {
        // A zero in any of the three ids means that level was never picked; CityPickResultListener
        // fills them only as deep as the returned list goes.
        if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.please_select_local, Toast.LENGTH_SHORT).show();
            return;
        }

        if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.please_input_address, Toast.LENGTH_SHORT).show();
            return;
        }

        WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.please_input_receiver_name, Toast.LENGTH_SHORT).show();
            return;
        }

        WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.please_input_receiver_mobileno, Toast.LENGTH_SHORT).show();
            return;
        }

        WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.please_input_receiver_postcode, Toast.LENGTH_SHORT).show();
            return;
        }

        WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
        // fullAddress joins the visible region labels and the street with single spaces: province
        // P, city C, district D and address 12 Road give "P C D 12 Road".
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView.getProvinceText(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityText(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);
        // The default flag is read from the checkbox at save time and is later sent by the save
        // task as IsDefault.
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
        this.view.loadingDialog.show();
        new Thread(new ReceiverAddressSaveTask(this)).start();
    }
}
