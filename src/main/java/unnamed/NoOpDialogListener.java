/*
 * Dialog button listener whose onClick does nothing; the activity passed to the constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    public NoOpDialogListener(BaseActivity activity){}

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {

    }
}
