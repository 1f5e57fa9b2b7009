/*
 * ReloadCallback used by the retry button of the module error dialog; each request calls
 * ModulePageView.reload on the wrapped view.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ModulePageView;

public final class ModuleRetryCallback implements ReloadCallback
{
    private ModulePageView moduleView;
    
    public ModuleRetryCallback(ModulePageView aModuleView)
    {
        moduleView = aModuleView;
    }
    
    @Override
    public final void onReloadRequested() 
    {
        ModulePageView.reload(moduleView);
    }
}
