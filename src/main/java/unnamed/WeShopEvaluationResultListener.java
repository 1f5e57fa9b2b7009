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

  public WeShopEvaluationResultListener(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.page = paramWeShopEvaluationView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Reacts only to request 60234 with result code 50000. Other pairs are ignored.
    if ((paramInt1 == 60234) && (paramInt2 == 50000))
    {
      ArrayList localArrayList = paramIntent.getParcelableArrayListExtra("SelectedPics");
      // A missing list keeps the earlier selection, which is still used below.
      if (localArrayList != null)
        WeShopEvaluationView.setPics(this.page, localArrayList);
      // More than one entry switches to the grid. One or none shows the single view and starts no
      // uploads.
      if (WeShopEvaluationView.getPics(this.page).size() > 1)
      {
        WeShopEvaluationView.getSingle(this.page).setVisibility(View.GONE);
        WeShopEvaluationView.getGrid(this.page).setVisibility(View.VISIBLE);
        WeShopEvaluationView.setAdapter(this.page, new PicGridAdapter(this.page, WeShopEvaluationView.getPics(this.page)));
        WeShopEvaluationView.getGrid(this.page).setAdapter(WeShopEvaluationView.getAdapter(this.page));
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getForm(this.page).getLayoutParams();
        // The form goes below the picture grid.
        localLayoutParams.addRule(RelativeLayout.BELOW, R.id.weshop_evaluation_pic_grid);
        WeShopEvaluationView.getForm(this.page).setLayoutParams(localLayoutParams);
        // The loop stops before the last adapter position and skips type 100 entries. Each other
        // entry gets its own upload task and pool, which is shut down once it has the task.
        for (int i = 0; i < -1 + WeShopEvaluationView.getAdapter(this.page).getCount(); i++)
          if (WeShopEvaluationView.getAdapter(this.page).getPicItem(i).type != 100)
          {
            PicUploadTask localPicUploadTask = new PicUploadTask(this.page, i);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
              ThreadPoolExecutor localThreadPoolExecutor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
              localPicUploadTask.executeOnExecutor(localThreadPoolExecutor, new Void[0]);
              localThreadPoolExecutor.shutdown();
            }
            else
              localPicUploadTask.execute(new Void[0]);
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
