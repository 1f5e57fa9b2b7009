/*
 * Retry button of the person load error dialog: runs the view's load task on a new thread and
 * shows the progress dialog again while it runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.PersonDetailPageView;

final class PersonErrorRetryListener implements DialogInterface.OnClickListener
{
    private PersonLoadErrorDialog parent;
    
    PersonErrorRetryListener(PersonLoadErrorDialog aParent)
    {
    	parent = aParent;
    }
		
    @Override
    public final void onClick(DialogInterface dialog, int which) 
    {
        new Thread(PersonDetailPageView.getLoadTask(parent.parent.personView)).start();
        PersonDetailPageView.getProgressDialog(parent.parent.personView).show();
    }
}
