/*
 * Retry button of the module load error dialog: asks the ModulePageView to reload through a new
 * ModuleRetryCallback, which calls ModulePageView.reload on that view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener
{
    private ModuleLoadErrorDialog parent;
    
    ModuleErrorRetryListener(ModuleLoadErrorDialog aParent)
    {
    	parent = aParent;
    }
		
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
         new ModuleRetryCallback(parent.parent.moduleView).onReloadRequested();
    }
}
