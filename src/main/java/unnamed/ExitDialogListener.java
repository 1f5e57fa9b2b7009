package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.MyApplication;

final class ExitDialogListener
        implements DialogInterface.OnClickListener
{
    private BackClickListener owner;

    ExitDialogListener(BackClickListener backClickListener)
    {
        this.owner = backClickListener;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.owner.setup.host.activity.setResult(-1);
        MyApplication.activityManager.finishAll();
        System.exit(0);
    }
}
