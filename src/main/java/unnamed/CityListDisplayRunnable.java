/*
 * CityListLoadTask posts this to the UI handler when the city list request reports failure. It
 * shows the status message carried by that result through the view's showMessage helper.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

/**
 * 城市列表获取失败时显示返回的错误信息
 *
 */
final class CityListDisplayRunnable implements Runnable {
    private CityListLoadTask task;
    private CityListResult cityList;

    CityListDisplayRunnable(CityListLoadTask cityListLoadTask, CityListResult cityListResult) {
        this.task = cityListLoadTask;
        this.cityList = cityListResult;
    }

    @Override
    public void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.parent.view, WeShopReceiverAddressAddView.getActivity(this.task.parent.view), this.cityList.status.message);
    }
}
