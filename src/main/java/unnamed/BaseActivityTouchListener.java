/*
 * Forwards every touch on its view to the activity's handleTouch. It returns false so the event
 * still goes on to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3246801.BaseActivity;

public final class BaseActivityTouchListener implements View.OnTouchListener
{
    private BaseActivity activity;

    public BaseActivityTouchListener(BaseActivity act)
    {
        this.activity = act;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        this.activity.handleTouch();
        return false;
    }
}
