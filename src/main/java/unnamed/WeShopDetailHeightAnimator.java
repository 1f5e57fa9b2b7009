/*
 * Moves the page's panel in small steps from a background task: each step is published, and
 * onProgressUpdate passes its size to movePanel. The two parameters are a total distance and a
 * signed step size, and a positive step adds a short bounce at the end. onPreExecute sets the
 * page's animating flag, and onPostExecute clears it and flips the collapsed flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

public final class WeShopDetailHeightAnimator extends AsyncTask
{
  private WeShopDetailPageView page;

  WeShopDetailHeightAnimator(WeShopDetailPageView page)
  {
    this.page = page;
  }

  private Void animateScroll(Integer[] params)
  {
    if (params.length == 2)
    {
      // The step count is the distance divided by the step size, rounded up: 100 and 15 give 6
      // full steps plus 1 for the remainder of 10, so 7.
      int i = params[0].intValue() / Math.abs(params[1].intValue());
      if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
        i++;
      for (int j = 0; j < i; j++)
      {
        publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(j + 1) });
        try
        {
          Thread.sleep(2L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
      if (params[1].intValue() > 0)
      {
        // The bounce covers 10% of the distance in quarter-size steps: distance 100 and step 15
        // give k = 10 and a quarter step of 3, so m = 4 steps back and then 4 forward.
        int k = 10 * params[0].intValue() / 100;
        int m = k / Math.abs(params[1].intValue() / 4);
        if (k % Math.abs(params[1].intValue() / 4) != 0)
          m++;
        for (int n = 0; n < m; n++)
        {
          publishProgress(new Integer[] { Integer.valueOf(k), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(n + 1) });
          try
          {
            Thread.sleep(20L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
        for (int i1 = 0; i1 < m; i1++)
        {
          publishProgress(new Integer[] { Integer.valueOf(k), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(i1 + 1) });
          try
          {
            Thread.sleep(10L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  protected final Object doInBackground(Object[] params)
  {
    // -19 is a higher priority than the default 0 for Android threads.
    android.os.Process.setThreadPriority(-19);
    return animateScroll((Integer[])params);
  }

  protected final void onPostExecute(Object result)
  {
    // Reads isCollapsed before the next line flips it, so the panel is hidden only after collapsing.
    if (!WeShopDetailPageView.isCollapsed(this.page).booleanValue())
      WeShopDetailPageView.getPanel(this.page).setVisibility(View.INVISIBLE);
    WeShopDetailPageView.setCollapsed(this.page, Boolean.valueOf(WeShopDetailPageView.isCollapsed(this.page).booleanValue() ^ true));
    WeShopDetailPageView.setAnimating(this.page, false);
    super.onPostExecute(result);
  }

  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] progress = (Integer[])values;
    int i = Math.abs(progress[1].intValue()) * progress[2].intValue();
    int j = progress[0].intValue() - i;
    // the last step only moves by what is left of the total distance
    int k;
    // With distance 100 and step -22, the fifth step has j = 100 - 110 = -10, so k = -(22 - 10) =
    // -12, and the five steps add up to -100.
    if (progress[1].intValue() < 0)
    {
      if (j > 0)
        k = progress[1].intValue();
      else
        k = -(Math.abs(progress[1].intValue()) - Math.abs(j));
    }
    else if (j > 0)
      k = progress[1].intValue();
    else
      k = Math.abs(progress[1].intValue()) - Math.abs(j);
    WeShopDetailPageView.movePanel(this.page, k);
  }

  protected final void onPreExecute()
  {
    WeShopDetailPageView.setAnimating(this.page, true);
    super.onPreExecute();
  }
}
