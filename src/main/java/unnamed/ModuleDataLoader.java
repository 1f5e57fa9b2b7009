/*
 * Fetches a module page's data for a ModulePageView and routes the outcome. The loading flag keeps
 * a second run from starting while one is in progress. A successful result goes to
 * ModulePageView.onDataLoaded; a failed action result is posted to the view's handler as
 * ModuleLoadResultRunnable; an exception resets the flag and posts a ModuleLoadErrorDialog
 * offering retry or exit.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ModulePageView;

public final class ModuleDataLoader implements Runnable
{
    final ModulePageView moduleView;
    
    public ModuleDataLoader(ModulePageView aModuleView)
    {
        moduleView = aModuleView;
    }
    
    @Override
    public final void run()
    {
        try
        {
            // A run that finds the flag already set returns without doing anything.
            if (!ModulePageView.isLoading(moduleView))
            {
                ModulePageView.setLoading(moduleView, true);//开始加载;
                ModulePageView.setPageData(moduleView,DebugLog.loadModulePage(ModulePageView.getActivity(moduleView), 
                    ModulePageView.getRequestUrl(moduleView), ModulePageView.getActionParam(moduleView)));
                
                // The fetched data is stored on the view before this check, so onDataLoaded and
                // the posted runnables read the same object.
                if (!ModulePageView.getPageData(moduleView).actionInfo.success)
                {
                    ModulePageView.getHandler(moduleView).post(new ModuleLoadResultRunnable(this, ModulePageView.getPageData(moduleView).actionInfo));
                } 
                else
                {
                    ModulePageView.onDataLoaded( moduleView);//数据加载完毕
                    ModulePageView.getProgressDialog(moduleView).dismiss();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ModulePageView.setLoading(moduleView, false);//加载完成。
            ModulePageView.getProgressDialog(moduleView).dismiss();
            // The dialog is posted through the handler rather than built in this method.
            ModulePageView.getHandler(moduleView).post(new ModuleLoadErrorDialog(this,e));
        }
    }
}
