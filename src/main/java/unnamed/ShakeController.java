/*
 * Starts the shake helper belonging to the shake view passed in, reached through CShakeView's
 * static getter.
 */
package unnamed;

import cn.ralrotra.client3246801.view.CShakeView;

public class ShakeController
{
    public final CShakeView shakeView;

    public ShakeController(CShakeView view)
    {
        this.shakeView = view;
    }

    public void start()
    {
        CShakeView.getShakeHelper(this.shakeView).start();
    }
}
