/*
 * Inflates the map-card header and hands each of its views to the activity through static setters,
 * then calls startLoading. MapCardLoader reads these views back through the matching getters, so
 * they must be stored before it runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.MapCardActivity;
import cn.ralrotra.client3246801.R;

public final class MapCardHeaderLayout extends LinearLayout
{
    public MapCardHeaderLayout(MapCardActivity activity, Context ctx)
    {
        super(ctx);
        inflate(ctx, R.layout.map_card_header, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.map_card_image));
        MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.map_card_name));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.map_card_address));
        MapCardActivity.setSummaryView(activity, (TextView)findViewById(R.id.map_card_summary));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.map_card_phone));
        MapCardActivity.setDialButton(activity, (RelativeLayout)findViewById(R.id.map_card_dial));
        MapCardActivity.startLoading(activity);
    }
}
