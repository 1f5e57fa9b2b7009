/*
 * Closes the dialog whenever one of its buttons is tapped, whatever the button index. It keeps no
 * reference to the around view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.WeShopAroundView;

public final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogClickListener(WeShopAroundView paramWeShopAroundView) {}
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
