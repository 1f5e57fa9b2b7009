/*
 * Holds the child views of one list row, so a recycled row view can be filled again without
 * looking its views up a second time.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3246801.view.MListView;

public final class ItemViewHolder {

  ImageView thumbnail;
  TextView title;
  TextView date;
  TextView summary;
  TextView extra;
  ImageView badge;
  TextView footer;

  ItemViewHolder(MListView listView){

  }

}
