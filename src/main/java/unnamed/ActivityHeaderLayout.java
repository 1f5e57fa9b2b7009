package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;

public final class ActivityHeaderLayout extends LinearLayout
{
    public View rootView;
    public TextView titleView;

    public ActivityHeaderLayout(BaseActivity activity, Context ctx)
    {
        super(ctx);

        inflate(ctx, 2130903216, this);
        this.rootView = findViewById(2131362538);
        this.titleView = ((TextView)findViewById(2131362537));
    }
}
