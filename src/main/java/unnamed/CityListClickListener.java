/*
 * Handles the region-picker button: it shows the view's loading dialog, then starts a new thread
 * running CityListLoadTask, which fetches the city list off the UI thread and dismisses that
 * dialog when done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopReceiverAddressAddView;

/**
 * 选择地区按钮点击监听器
 *
 * 功能详述: 点击后在后台加载城市列表并显示选择界面
 */
public final class CityListClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public CityListClickListener(WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
        this.view = weShopReceiverAddressAddView;
    }

    @Override
    public void onClick(View v) {
        this.view.loadingDialog.show();
        new Thread(new CityListLoadTask(this)).start();
    }
}
