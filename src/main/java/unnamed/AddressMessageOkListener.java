/*
 * Gives a dialog button of the address add view a listener; the view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

public final class AddressMessageOkListener implements DialogInterface.OnClickListener {
    public AddressMessageOkListener(WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
    }

    /**
     * Empty: clicking only dismisses the dialog and has no other effect.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
