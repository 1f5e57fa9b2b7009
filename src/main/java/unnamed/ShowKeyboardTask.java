package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard: shown with no flags, hidden with HIDE_NOT_ALWAYS.
 */
public final class ShowKeyboardTask extends TimerTask {
    private WeShopShopHomeView view;

    public ShowKeyboardTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
