package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

import java.io.Serializable;

public final class WeShopEvaluationAddPicListener
  implements View.OnClickListener
{
  final WeShopEvaluationView page;

  public WeShopEvaluationAddPicListener(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.page = paramWeShopEvaluationView;
  }

  public final void onClick(View paramView)
  {
    // With at least one entry in d, opens BaseActivity for action type 200007. The first entry is
    // sent as cover info along with the current selection. The result comes back as request 60234.
    // With none, an error message is posted instead.
    if (WeShopEvaluationView.d(this.page).size() > 0)
    {
      Intent localIntent = new Intent(WeShopEvaluationView.b(this.page), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 200007;
      localIntent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.d(this.page).get(0));
      localIntent.putExtra("ActionItem", localActionItem);
      localIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.e(this.page));
      WeShopEvaluationView.b(this.page).startActivityForResult(localIntent, 60234);
      return;
    }
    WeShopEvaluationView.f(this.page).post(new WeShopEvaluationAddPicRunnable(this));
  }
}
