/*
 * Dialog button listener that closes the dialog it belongs to when the button is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(WeShopShopHomeView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
