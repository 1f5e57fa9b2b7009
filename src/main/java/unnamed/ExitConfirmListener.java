/*
 * When the exit dialog button is pressed, sets the HTML-mode activity's result to OK, asks the
 * application to exit, then ends the process with System.exit(0). The activity is reached through
 * owner.setup.host.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3246801.MyApplication;

final class ExitConfirmListener
        implements DialogInterface.OnClickListener
{
    private HomeClickListener owner;

    ExitConfirmListener(HomeClickListener homeClickListener)
    {
        this.owner = homeClickListener;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.owner.setup.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
