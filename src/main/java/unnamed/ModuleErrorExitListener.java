/*
 * Exit button of the module load error dialog: finishes the ModulePageView's activity, reaching
 * the view through the dialog's parent ModuleDataLoader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.ModulePageView;

final class ModuleErrorExitListener implements DialogInterface.OnClickListener
{
    private ModuleLoadErrorDialog parent;
    
    ModuleErrorExitListener(ModuleLoadErrorDialog aParent)
    {
    	parent = aParent;
    }
	
    @Override
    public final void onClick(DialogInterface dialog, int which) 
    {
        ModulePageView.getActivity(parent.parent.moduleView).finish();
    }
}
