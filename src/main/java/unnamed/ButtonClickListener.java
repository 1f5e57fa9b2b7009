/*
 * Click listener that selects the list position fixed at construction, calling the activity's
 * selectItem with true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.BaseActivity;

public final class ButtonClickListener implements android.view.View.OnClickListener
{
    private BaseActivity activity;
    private int position;

    public ButtonClickListener(BaseActivity act, int pos)
    {
        this.activity = act;
        this.position = pos;
    }

    public final void onClick(View v)
    {
        this.activity.selectItem(position, true);
    }
}
