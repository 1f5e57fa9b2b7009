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

  public WeShopDetailAlbumItemListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.page = paramWeShopDetailPageView;
  }

  /**
   * Opens the album with the whole picture list, whatever item was clicked. The position and id
   * arguments are not read.
   */
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.page), AlbumActivity.class);
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("piclist", WeShopDetailPageView.getData(this.page).item.pics.toArray(new String[0]));
    WeShopDetailPageView.getActivity(this.page).startActivity(localIntent);
  }
}
