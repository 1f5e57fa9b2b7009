/*
 * Handles a click on the first link of the login view by opening MyApplication.agreementUrl
 * through DialogHelper.openAction. The login view's activity is the context for both the toast and
 * the action.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopLoginView;

public final class ActionFirstLinkClickListener implements View.OnClickListener {

	private WeShopLoginView loginView;
	
	public ActionFirstLinkClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	@Override
	public final void onClick(View paramView) {
		// A null or empty MyApplication.agreementUrl shows a toast and stops. Otherwise action 20/10 opens
		// with agreementUrl.
		if ((MyApplication.agreementUrl == null) || (MyApplication.agreementUrl.equals(""))) {
			Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView).getResources().getString(R.string.account_link_unset),
					Toast.LENGTH_SHORT).show();
			return;
		}
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 20;
		actionItem.actionType = 10;
		// The URL is read at click time, not when the listener is built, so a value assigned later
		// is still used.
		actionItem.sourceId = MyApplication.agreementUrl;
		DialogHelper.openAction(WeShopLoginView.getActivity(loginView), actionItem, null);
	}
}
