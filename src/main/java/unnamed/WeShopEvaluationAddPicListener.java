package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopAlbumView;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

import java.io.Serializable;

public final class WeShopEvaluationAddPicListener
  implements View.OnClickListener
{
  final WeShopEvaluationView page;

  public WeShopEvaluationAddPicListener(WeShopEvaluationView page)
  {
    this.page = page;
  }

  public final void onClick(View view)
  {
    // With at least one album in getAlbums, opens BaseActivity for the album picker. The first entry is
    // sent as cover info along with the current selection. The result comes back as request 60234.
    // With none, an error message is posted instead.
    if (WeShopEvaluationView.getAlbums(this.page).size() > 0)
    {
      Intent intent = new Intent(WeShopEvaluationView.getActivity(this.page), BaseActivity.class);
      ActionItem action = new ActionItem();
      action.actionType = WeShopAlbumView.ACTION_TYPE;
      intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getAlbums(this.page).get(0));
      intent.putExtra("ActionItem", action);
      intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getPics(this.page));
      WeShopEvaluationView.getActivity(this.page).startActivityForResult(intent, 60234);
      return;
    }
    WeShopEvaluationView.getUiHandler(this.page).post(new WeShopEvaluationAddPicRunnable(this));
  }
}
