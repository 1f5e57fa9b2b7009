/*
 * Runnable that applies a prepared set of RelativeLayout parameters to the shop home view's search
 * box when run, so the layout change can be handed off and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

public final class LayoutParamsSetter implements Runnable {
    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams layoutParams;

    public LayoutParamsSetter(WeShopShopHomeView view, RelativeLayout.LayoutParams layoutParams) {
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(this.layoutParams);
    }
}
