package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3246801.view.ModulePageView;

/**
 * Handles a choice from the action list shown after a failed module load.
 */
public final class ModuleItemClickListener 
implements DialogInterface.OnClickListener
{
    private ActionInfo result;
    private Context context;
    private ModulePageView moduleView;
    
    public ModuleItemClickListener(ModulePageView aModuleView, ActionInfo aAction, Context aContext)
    {
        moduleView = aModuleView;
        result = aAction;
        context = aContext;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Indices below actions.size() are the listed actions. An index equal to the size is the
        // extra reload entry, used only when retry is enabled.
        if(which < result.actions.size())
        {
            DialogHelper.openAction(context, result.actions.get(which), null);
        }
        else if(which == result.actions.size() && !result.noReload)
        {
            //重新加载
            new Thread(ModulePageView.getLoadTask(moduleView)).start();
        }
    }
}
