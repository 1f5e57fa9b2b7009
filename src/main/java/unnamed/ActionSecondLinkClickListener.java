/*
 * Handles a click on the second link of the login view by opening MyApplication.privacyUrl through
 * DialogHelper.openAction. The login view's activity is the context for both the toast and the
 * action.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopLoginView;

public final class ActionSecondLinkClickListener implements View.OnClickListener {

	private WeShopLoginView loginView;
	
	public ActionSecondLinkClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	@Override
	public final void onClick(View paramView) {
		// A null or empty MyApplication.privacyUrl shows a toast and stops. Otherwise action 20/10 opens
		// with privacyUrl.
		if ((MyApplication.privacyUrl == null) || (MyApplication.privacyUrl.equals(""))) {
			Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView).getResources().getString(R.string.account_link_unset),
					Toast.LENGTH_SHORT).show();
			return;
		}
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 20;
		actionItem.actionType = 10;
		// The URL is read at click time, so a privacyUrl assigned after the listener was created
		// is still picked up.
		actionItem.sourceId = MyApplication.privacyUrl;
		DialogHelper.openAction(WeShopLoginView.getActivity(loginView), actionItem, null);
	}
}
