/*
 * The countdown runs in doInBackground with one-second sleeps and publishes each remaining value,
 * so the button text changes on the UI thread through onProgressUpdate.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopLoginView;

/**
 * Disables the send button, shows the remaining seconds on it, then re-enables it with its normal text.
 */
public final class SendCodeCountdownTask extends AsyncTask<Integer, Integer, Void> {

    private WeShopLoginView loginView;

    SendCodeCountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
    
	@Override
	protected final Void doInBackground(Integer... Params) {
		return countdown(Params);
	}
	
	@Override
	protected final void onPostExecute(Void paramVoid) {
		WeShopLoginView.getSendButton(this.loginView).setEnabled(true);
		WeShopLoginView.getSendButton(this.loginView).setText(R.string.account_get_code);
	}

	@Override
	protected final void onProgressUpdate(Integer[] Params) {
		// Every "#" in the account_code_countdown text is replaced by the published count, for
		// example 42.
		WeShopLoginView.getSendButton(this.loginView).setText(
				WeShopLoginView.getActivity(this.loginView).getString(R.string.account_code_countdown).replace("#", String.valueOf(Params[0])));
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendButton(this.loginView).setEnabled(false);
	}
	
	private Void countdown(Integer... countParams) {  
	    // Counts down to zero inclusive, so a start of 60 publishes 61 values (60 down to 0) and
	    // takes about 61 seconds before onPostExecute runs.
	    for (int count = countParams[0]; count >= 0; count--) {
	      publishProgress(new Integer[] { count });
	      try {
	        Thread.sleep(1000);
	      } catch (InterruptedException localInterruptedException) {
	        localInterruptedException.printStackTrace();
	      }
	    }
	    return null;
	  }
}
