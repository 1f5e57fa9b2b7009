/*
 * Any click on an album entry opens AlbumActivity with every picture URL of the page's current
 * item, passed as a String array under piclist with isExtends set to true. The clicked position is
 * not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3246801.AlbumActivity;
import cn.ralrotra.client3246801.view.WeShopDetailPageView;

public final class WeShopDetailAlbumItemListener
  implements AdapterView.OnItemClickListener
{
  private WeShopDetailPageView page;

  public WeShopDetailAlbumItemListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.page), AlbumActivity.class);
    intent.putExtra("isExtends", true);
    // toArray copies the URL list into a new array at click time, so the activity gets the
    // pictures as they were at that moment.
    intent.putExtra("piclist", WeShopDetailPageView.getData(this.page).item.pics.toArray(new String[0]));
    WeShopDetailPageView.getActivity(this.page).startActivity(intent);
  }
}
