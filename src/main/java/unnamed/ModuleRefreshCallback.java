/*
 * ContentCallback for a module page: each refresh request calls ModulePageView.refresh on the
 * wrapped view; ModuleContentLoader fires it after each render.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ModulePageView;

public final class ModuleRefreshCallback implements ContentCallback
{
    private ModulePageView moduleView;
    
    public ModuleRefreshCallback(ModulePageView aModuleView)
    {
        moduleView = aModuleView;
    }
    
    @Override
    public final void onRefreshRequested()
    {
        ModulePageView.refresh(moduleView);
    }
}
