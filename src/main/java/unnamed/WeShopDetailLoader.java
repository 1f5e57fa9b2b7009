package unnamed;

import android.os.Build;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WeShopDetailLoader
  implements ContentCallback
{
  private DetailData pageData;
  private WeShopDetailPageView page;

  public WeShopDetailLoader(WeShopDetailPageView page, DetailData pageData)
  {
    this.page = page;
    this.pageData = pageData;
  }

  /**
   * Two independent loads. The detail task starts only if the page value is set and the config is
   * enabled. The extra task depends only on the login.
   */
  @Override
  public final void onRefreshRequested()
  {
    if ((WeShopDetailPageView.getDescription(this.page) != null) && (this.pageData.config.enabled))
    {
      WeShopDetailPageView.setDescriptionTask(this.page, new DescriptionLoadTask(WeShopDetailPageView.getActivity(this.page), WeShopDetailPageView.getDescription(this.page), null, this.pageData.url));
      // executeOnExecutor exists only from API 11. Each call builds a new pool, and because its
      // queue is unbounded it never runs more than 3 threads. The pool is shut down once it has
      // the task, so its thread ends with the task.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        WeShopDetailPageView.getDescriptionTask(this.page).executeOnExecutor(executor, new Void[0]);
        executor.shutdown();
      }
      else
        WeShopDetailPageView.getDescriptionTask(this.page).execute(new Void[0]);
    }
    if (ServerConfig.loginString.equals(""))
    {
      WeShopDetailPageView.setLoginTipTask(this.page, new LoginTipTask(WeShopDetailPageView.getActivity(this.page)));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        WeShopDetailPageView.getLoginTipTask(this.page).executeOnExecutor(executor, new Void[0]);
        executor.shutdown();
      }
      else
        WeShopDetailPageView.getLoginTipTask(this.page).execute(new Void[0]);
    }
  }
}
