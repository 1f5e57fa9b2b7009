/*
 * Animates a scroll in fixed steps. The background pass publishes one progress value per step.
 * Each update on the UI thread works out that step's distance and hands it to
 * BaseActivity.scrollStep. The activity's animating flag is set true before the run and false
 * after it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3246801.BaseActivity;

public final class ChunkedProgressTask extends AsyncTask<Integer, Integer, Void>
{
    private BaseActivity activity;

    public ChunkedProgressTask(BaseActivity activity)
    {
        this.activity = activity;
    }

    protected final Void doInBackground(Integer[] integers)
    {
        // The two parameters are the total length and the signed step size, for example
        // execute(10, 4).
        int len = integers[0];
        int step = integers[1];
        // one progress update per step needed to cover the whole length
        int count = len / Math.abs(step);
        if (len % Math.abs(step) != 0) {
            count++;
        }
        for (int i = 0; i < count; i++) {
            publishProgress(new Integer[] { len, Integer.valueOf(step), Integer.valueOf(i + 1) });
        }
        return null;
    }

    protected final void onPostExecute(Void result)
    {
        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute(result);
    }

    protected final void onProgressUpdate(Integer[] values)
    {
        int a = values[0].intValue();
        int b = values[1].intValue();
        int c = values[2].intValue();
        int pos;
        int d;
        // the last step only moves by what is left, keeping the step's sign
        if (b < 0) {
            d = a - Math.abs(b) * c;
            if (d > 0) {
                pos = b;
            }
            else {
                // Example with length 10 and step -4: the three updates give -4, then -4, then d =
                // 10 - 12 = -2, so pos = -(4 - 2) = -2, which totals -10.
                pos = -(Math.abs(b) - Math.abs(d));
            }
        }
        else {
            d = a - Math.abs(b) * c;
            if (d > 0) {
                pos = b;
            }
            else {
                // The same trace with step 4 gives 4, 4 and then 2.
                pos = Math.abs(b) - Math.abs(d);
            }
        }
        BaseActivity.scrollStep(this.activity, pos);
    }

    protected final void onPreExecute()
    {
        BaseActivity.setAnimating(this.activity, true);
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
