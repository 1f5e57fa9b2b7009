/*
 * Close button of the person load error dialog: finishes the PersonDetailPageView's activity,
 * reaching the view through the dialog's parent PersonDetailLoader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.PersonDetailPageView;

final class PersonErrorExitListener implements DialogInterface.OnClickListener
{
    private PersonLoadErrorDialog parent;
    
    PersonErrorExitListener(PersonLoadErrorDialog aParent)
    {
    	parent = aParent;
    }
	
    @Override
    public final void onClick(DialogInterface dialog, int which) 
    {
        PersonDetailPageView.getActivity(parent.parent.personView).finish();
    }

}
