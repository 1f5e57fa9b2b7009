/*
 * Inflates the header layout into this LinearLayout and exposes its root and title views as public
 * fields for callers to fill; the activity argument is never used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;

public final class ActivityHeaderLayout extends LinearLayout
{
    public View rootView;
    public TextView titleView;

    public ActivityHeaderLayout(BaseActivity activity, Context ctx)
    {
        super(ctx);

        // Passing this as the parent attaches the inflated children, so the findViewById calls
        // below find them.
        inflate(ctx, R.layout.activity_header, this);
        this.rootView = findViewById(R.id.header_root);
        this.titleView = ((TextView)findViewById(R.id.header_title));
    }
}
