package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity act, Context ctx)
    {
        super(ctx);
        this.activity = act;
        inflate(ctx, 2130903147, this);

        this.activity.listView = ((ListView)findViewById(2131362149));
        this.activity.listView.setDividerHeight(1);
        this.activity.listView.setAdapter(new ArrayAdapter<String>(this.activity, android.R.layout.simple_list_item_1, new String[] {
                act.getString(2131165349),
                act.getString(2131165249),
                act.getString(2131165351),
                act.getString(2131165352)
        }));
        this.activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, act));

        this.activity.titleText.setText(getResources().getString(2131165283));
    }
}
