/*
 * Dialog button listener that only dismisses the dialog; the page passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.WeShopEvaluationView;

public final class WeShopEvaluationDismissListener
  implements DialogInterface.OnClickListener
{
  public WeShopEvaluationDismissListener(WeShopEvaluationView paramWeShopEvaluationView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
