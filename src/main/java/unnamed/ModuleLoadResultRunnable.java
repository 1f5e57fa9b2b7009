/*
 * Posted by ModuleDataLoader when the server result reports failure; on the handler's thread it
 * passes that action info and the view's activity to ModulePageView.showActions.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ModulePageView;

final class ModuleLoadResultRunnable implements Runnable
{
    private ModuleDataLoader loader;
    private ActionInfo result;
    
    ModuleLoadResultRunnable(ModuleDataLoader aLoader, ActionInfo aAction)
    {
        loader = aLoader;
        result = aAction;
    }
    
    @Override
    public final void run()
    {
        loader.moduleView.showActions(ModulePageView.getActivity(loader.moduleView),result);
    }
}
