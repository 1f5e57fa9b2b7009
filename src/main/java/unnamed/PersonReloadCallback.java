/*
 * ReloadCallback for a person page that turns each reload request into PersonDetailPageView.reload
 * with the wrapped view and its activity.
 */
package unnamed;

import cn.ralrotra.client3246801.view.PersonDetailPageView;

public final class PersonReloadCallback implements ReloadCallback
{
    private PersonDetailPageView personView;
    
    public PersonReloadCallback(PersonDetailPageView aPersonView)
    {
        personView = aPersonView;
    }
    
    @Override    
    public final void onReloadRequested()
    {
        PersonDetailPageView.reload(personView, PersonDetailPageView.getActivity(personView));
    }
}
