/*
 * Background body of the city-picker load that CityListClickListener starts. It loads the list
 * through DebugLog.loadCityList and picks one of three outcomes. A failed status posts
 * CityListDisplayRunnable with the server message. A successful list that has cities opens the
 * picker screen for a result. A successful but empty list posts CityListErrorPostRunnable. Any
 * exception also posts CityListErrorPostRunnable, and the loading dialog is dismissed on every
 * path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

final class CityListLoadTask implements Runnable {
    final CityListClickListener parent;

    CityListLoadTask(CityListClickListener cityListClickListener) {
        this.parent = cityListClickListener;
    }

    @Override
    public void run() {
        try {
            CityListResult cityListResult = DebugLog.loadCityList(WeShopReceiverAddressAddView.getActivity(this.parent.view), 1);
            if (!cityListResult.status.success) {
                WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new CityListDisplayRunnable(this, cityListResult));
            } else {
                if(cityListResult.hasCities) {
                    Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.parent.view), BaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cityListInfo", cityListResult);
                    bundle.putInt("level", 0);
                    intent.putExtras(bundle);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200005;
                    intent.putExtra("ActionItem", actionItem);
                    // Request code 60234 is the one CityPickResultListener checks, so the chosen
                    // regions come back through that listener.
                    WeShopReceiverAddressAddView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new CityListErrorPostRunnable(this));
                }
            }
            this.parent.view.loadingDialog.dismiss();
        } catch (Exception e) {
            this.parent.view.loadingDialog.dismiss();
            e.printStackTrace();
            WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new CityListErrorPostRunnable(this));
        }
    }
}
