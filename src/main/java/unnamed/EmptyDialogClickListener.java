/*
 * Dialog button listener that does nothing when clicked; the login view given to the constructor
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	
	public EmptyDialogClickListener(WeShopLoginView loginView) {
		
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
