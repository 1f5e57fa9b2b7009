/*
 * CityListLoadTask posts this when the city list is empty or loading throws. Its run posts a
 * second runnable, CityListErrorToastRunnable, to the same UI handler.
 */
package unnamed;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

/**
 * 城市数据为空时的UI显示任务
 *
 */
final class CityListErrorPostRunnable implements Runnable {
    final CityListLoadTask task;

    CityListErrorPostRunnable(CityListLoadTask cityListLoadTask) {
        this.task = cityListLoadTask;
    }

    @Override
    public void run() {
        WeShopReceiverAddressAddView.getUiHandler(this.task.parent.view).post(new CityListErrorToastRunnable(this));
    }
}
