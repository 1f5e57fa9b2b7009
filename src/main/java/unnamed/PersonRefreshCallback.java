/*
 * ContentCallback for a person page: each refresh request hands the view's last stored detail
 * result to the activity's showDetailResult, without fetching again.
 */
package unnamed;

import cn.ralrotra.client3246801.view.PersonDetailPageView;

public final class PersonRefreshCallback implements ContentCallback
{
    private PersonDetailPageView personView;
    
    public PersonRefreshCallback(PersonDetailPageView aPersonView)
    {
        personView = aPersonView;
    }
    
    @Override
    public final void onRefreshRequested()
    {
        PersonDetailPageView.getActivity(personView).showDetailResult(PersonDetailPageView.getDetailResult(personView));
    }
}
