package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard. Flags 0 and 2 mean show normally and hide with
 * HIDE_NOT_ALWAYS.
 */
public final class ShowKeyboardTask extends TimerTask {
    private WeShopShopHomeView view;

    public ShowKeyboardTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
