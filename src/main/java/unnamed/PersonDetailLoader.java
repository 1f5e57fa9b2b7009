/*
 * Loads a person's detail data for a PersonDetailPageView on the calling thread and routes the
 * outcome, mirroring ModuleDataLoader. The loading flag makes a second run return at once while
 * one is in progress. Success hands the profile's home URL to PersonDetailPageView.displayDetail
 * and clears the flag; a failed action result is posted as PersonLoadResultRunnable; an exception
 * clears the flag and posts a PersonLoadErrorDialog whose retry starts the view's load task on a
 * new thread.
 */
package unnamed;

import cn.ralrotra.client3246801.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable
{
    final PersonDetailPageView personView;
    
    public PersonDetailLoader(PersonDetailPageView aPersonView)
    {
        personView = aPersonView;
    }
    
    @Override
    public final void run()
    {
        if (!PersonDetailPageView.isLoading(personView))
        {
            PersonDetailPageView.setLoading(personView, true);
            DebugLog.log("ZhuiDebug", "StartLoadingHtml");
            try
            {
            	// The request uses the person's sourceId, actionId and actionParam. The other arguments
            	// are fixed.
            	PersonDetailPageView.setDetailResult(personView, 
                    DebugLog.loadPersonDetail(PersonDetailPageView.getActivity(personView),PersonDetailPageView.getPerson(personView).sourceId,
               		   PersonDetailPageView.getPerson(personView).actionId, "",PersonDetailPageView.getPerson(personView).actionParam, 1, 0, "", "", 200, 
               		   PersonDetailPageView.getPerson(personView), true));
            	DebugLog.log("ZhuiDebug", "EndLoadingHtml");
                // The result is stored on the view before this check, so PersonRefreshCallback and
                // the posted runnables read the same object.
                if (!PersonDetailPageView.getDetailResult(personView).actionInfo.success) 
                {
                    PersonDetailPageView.getUiHandler(personView).post(new PersonLoadResultRunnable(this, PersonDetailPageView.getDetailResult(personView).actionInfo));
                } 
                else
                {
                	
                	PersonDetailPageView.displayDetail(personView, PersonDetailPageView.getActivity(personView), PersonDetailPageView.getDetailResult(personView).profile.homeUrl);
                    // The flag is cleared only after displayDetail returns, so a new run cannot
                    // start while the detail is being displayed.
                    PersonDetailPageView.setLoading(personView, false);//加载完成;
                    PersonDetailPageView.getProgressDialog(personView).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(personView, false);//加载完成。
                PersonDetailPageView.getProgressDialog(personView).dismiss();
                PersonDetailPageView.getUiHandler(personView).post(new PersonLoadErrorDialog(this,e));
            }
        }
    }
}
