package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.OptionListActivity;

public final class OptionListLayout extends RelativeLayout {
   /**
    * Inflates the option layout into this view. It then stores the list view on the activity
    * before loadOptions runs, so loadOptions can use it.
    */
   public OptionListLayout(OptionListActivity activity, Context context) {
      super(context);
      this.inflate(context, 2130903147, this);
      activity.listView = (ListView)this.findViewById(2131362149);
      activity.listView.setDividerHeight(1);
      OptionListActivity.loadOptions(activity);
   }
}
