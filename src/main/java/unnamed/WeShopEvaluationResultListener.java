/*
 * Handles the picture picker's return for request 60234 with result 50000 and stores the returned
 * selection on the page. With more than one picture, it swaps the single picture view for a grid
 * backed by a new PicGridAdapter, places the form below the grid and starts uploads. With one
 * picture or none, it shows the single view and hides the grid.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WeShopEvaluationResultListener
  implements ActivityResultCallback
{
  private WeShopEvaluationView page;

  public WeShopEvaluationResultListener(WeShopEvaluationView page)
  {
    this.page = page;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Any other request or result code is ignored, and data is read only for this pair.
    if ((requestCode == 60234) && (resultCode == 50000))
    {
      // A null extra keeps the previous selection, and the size check below then uses that older
      // list.
      ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
      if (pics != null)
        WeShopEvaluationView.setPics(this.page, pics);
      if (WeShopEvaluationView.getPics(this.page).size() > 1)
      {
        WeShopEvaluationView.getSingle(this.page).setVisibility(View.GONE);
        WeShopEvaluationView.getGrid(this.page).setVisibility(View.VISIBLE);
        // Each qualifying result builds a fresh adapter and replaces the grid's previous one.
        WeShopEvaluationView.setAdapter(this.page, new PicGridAdapter(this.page, WeShopEvaluationView.getPics(this.page)));
        WeShopEvaluationView.getGrid(this.page).setAdapter(WeShopEvaluationView.getAdapter(this.page));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopEvaluationView.getForm(this.page).getLayoutParams();
        // The form goes below the picture grid.
        params.addRule(RelativeLayout.BELOW, R.id.weshop_evaluation_pic_grid);
        WeShopEvaluationView.getForm(this.page).setLayoutParams(params);
        // The loop stops before the last adapter position and skips type 100 entries. Each other
        // entry gets its own upload task and pool, which is shut down once it has the task.
        for (int i = 0; i < -1 + WeShopEvaluationView.getAdapter(this.page).getCount(); i++)
          if (WeShopEvaluationView.getAdapter(this.page).getPicItem(i).type != 100)
          {
            // The task gets the adapter index rather than the picture, so it reads its entry
            // through the page's adapter.
            PicUploadTask task = new PicUploadTask(this.page, i);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
              ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
              task.executeOnExecutor(pool, new Void[0]);
              pool.shutdown();
            }
            else
              task.execute(new Void[0]);
          }
      }
      else
      {
        WeShopEvaluationView.getSingle(this.page).setVisibility(View.VISIBLE);
        WeShopEvaluationView.getGrid(this.page).setVisibility(View.GONE);
      }
    }
  }
}
