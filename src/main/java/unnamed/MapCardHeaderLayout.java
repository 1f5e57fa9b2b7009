package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.MapCardActivity;

public final class MapCardHeaderLayout extends LinearLayout
{
    public MapCardHeaderLayout(MapCardActivity activity, Context ctx)
    {
        super(ctx);
        inflate(ctx, 2130903109, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(2131362080));
        MapCardActivity.setNameView(activity, (TextView)findViewById(2131362008));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(2131362085));
        MapCardActivity.setSummaryView(activity, (TextView)findViewById(2131362083));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(2131362089));
        MapCardActivity.setDialButton(activity, (RelativeLayout)findViewById(2131362087));
        MapCardActivity.startLoading(activity);
    }
}
