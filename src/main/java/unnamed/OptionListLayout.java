/*
 * Inflates list_screen into this layout and gives the activity its ListView with 1-pixel dividers.
 * It then calls loadOptions, so listView is already set when the options load.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.OptionListActivity;
import cn.ralrotra.client3246801.R;

public final class OptionListLayout extends RelativeLayout {
   public OptionListLayout(OptionListActivity activity, Context context) {
      super(context);
      this.inflate(context, R.layout.list_screen, this);
      activity.listView = (ListView)this.findViewById(R.id.list_view);
      activity.listView.setDividerHeight(1);
      OptionListActivity.loadOptions(activity);
   }
}
