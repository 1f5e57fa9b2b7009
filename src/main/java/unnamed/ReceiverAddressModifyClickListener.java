/*
 * Edit button on the address detail view. It opens BaseActivity with IsModify set to true, the
 * current ReceiverInfo and an ActionItem of type 213, and expects a result under request code
 * 60234. The loading dialog is shown and dismissed within the same click, because
 * startActivityForResult returns at once.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopReceiverAddressDetailView;

/**
 * 收货人地址详情界面修改按钮点击监听器
 */
public final class ReceiverAddressModifyClickListener implements View.OnClickListener {
    private WeShopReceiverAddressDetailView view;

    public ReceiverAddressModifyClickListener(WeShopReceiverAddressDetailView weShopReceiverAddressDetailView) {
        this.view = weShopReceiverAddressDetailView;
    }

    @Override
    public void onClick(View v) {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
        ActionItem action = new ActionItem();
        action.actionType = 213;
        intent.putExtra("ActionItem", action);
        WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
    }
}
