/*
 * Last step of the city-list error chain: it runs on the UI handler after
 * CityListErrorPostRunnable and shows the fixed localized city-data error string, reaching the
 * view through errorPoster.task.parent.
 */
package unnamed;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

final class CityListErrorToastRunnable implements Runnable {
    private CityListErrorPostRunnable errorPoster;

    CityListErrorToastRunnable(CityListErrorPostRunnable cityListErrorPostRunnable) {
        this.errorPoster = cityListErrorPostRunnable;
    }

    @Override
    public void run() {
        WeShopReceiverAddressAddView.showMessage(this.errorPoster.task.parent.view, WeShopReceiverAddressAddView.getActivity(this.errorPoster.task.parent.view), this.errorPoster.task.parent.view.getResources().getString(R.string.weshop_error_get_city_data));
    }
}
