/*
 * Checks the phone field before asking for a login code. If it passes, the network request starts
 * on a new thread and the 60-second button countdown starts on an AsyncTask.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {

	final WeShopLoginView loginView;
	
	public SendCodeClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	@Override
	public final void onClick(View paramView) {
		if (WeShopLoginView.getPhoneField(this.loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.account_phone_empty, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneField(this.loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.account_phone_length, Toast.LENGTH_LONG).show();
		} else {
			new Thread(new SendPhoneCodeTask(this)).start();
			new SendCodeCountdownTask(this.loginView).execute(new Integer[] { Integer.valueOf(60) });
		}
	}
}
