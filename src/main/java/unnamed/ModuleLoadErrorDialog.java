/*
 * Shows the exception from a failed module load in a dialog, run through the view's handler. The
 * retry button goes to ModuleErrorRetryListener and the exit button to ModuleErrorExitListener;
 * both reach the view through the package-visible parent field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable
{
    final ModuleDataLoader parent;
    private Exception exception;
    
    ModuleLoadErrorDialog(ModuleDataLoader aLoader, Exception e)
    {
        parent =aLoader;
        exception = e;
    }
    
    @Override
    public final void run()
    {
        new AlertDialog.Builder(ModulePageView.getActivity(parent.moduleView))
        .setIcon(R.drawable.alert_icon)
        .setTitle(R.string.prompt)
        .setMessage(exception.getMessage())
        .setPositiveButton(R.string.retry, new ModuleErrorRetryListener(this))
        .setNegativeButton(R.string.exit, new ModuleErrorExitListener(this)).show();
    }
}
