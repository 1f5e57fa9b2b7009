/*
 * ReloadCallback for a module page that turns each reload request into a call to
 * ModulePageView.reload on the wrapped view.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ModulePageView;

public final class ModuleReloadCallback implements ReloadCallback
{
    private ModulePageView moduleView;
    
    public ModuleReloadCallback(ModulePageView aModuleView)
    {
        moduleView = aModuleView;
    }
    
    @Override
    public final void onReloadRequested() 
    {
        ModulePageView.reload(moduleView);
    }
}
