/*
 * Shows the exception from a failed person detail load in a dialog, run through the view's
 * handler. The retry button goes to PersonErrorRetryListener and the close button to
 * PersonErrorExitListener, which reach the view through the package-visible parent field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.PersonDetailPageView;

final class PersonLoadErrorDialog implements Runnable
{
    final PersonDetailLoader parent;
    private Exception exception;
    
    PersonLoadErrorDialog(PersonDetailLoader aLoader, Exception e)
    {
        parent = aLoader;
        exception = e;
    }
    
    @Override
    public final void run()
    {
        // Any exception while building or showing the dialog is printed and swallowed, so it does
        // not escape the posted runnable.
        try
        {
           new AlertDialog.Builder(PersonDetailPageView.getActivity(parent.personView))
           .setIcon(R.drawable.alert_icon)
           .setTitle(R.string.prompt)
           .setMessage(exception.getMessage())
           .setPositiveButton(R.string.retry, new PersonErrorRetryListener(this))
           .setNegativeButton(R.string.close, new PersonErrorExitListener(this)).show();
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
