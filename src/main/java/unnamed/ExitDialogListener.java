/*
 * When the exit dialog raised by the back button is confirmed, sets the activity's result to OK,
 * calls the application's exit, then ends the process with System.exit(0). The activity is reached
 * through owner.setup.host.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3246801.MyApplication;

final class ExitDialogListener
        implements DialogInterface.OnClickListener
{
    private WebBackClickListener owner;

    ExitDialogListener(WebBackClickListener backClickListener)
    {
        this.owner = backClickListener;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.owner.setup.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
