/*
 * Posted by PersonDetailLoader when the server result reports failure; on the handler's thread it
 * passes that action info and the view's activity to PersonDetailPageView.showActions.
 */
package unnamed;

import cn.ralrotra.client3246801.view.PersonDetailPageView;

final class PersonLoadResultRunnable implements Runnable
{
    private PersonDetailLoader loader;
    private ActionInfo result;
    
    PersonLoadResultRunnable(PersonDetailLoader aLoader, ActionInfo aAction)
    {
    	loader = aLoader;
        result = aAction;
    }
    
    @Override
    public final void run()
    {
        loader.personView.showActions(PersonDetailPageView.getActivity(loader.personView), result);
    }
}
