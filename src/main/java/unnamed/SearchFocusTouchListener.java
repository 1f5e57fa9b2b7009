/*
 * Touch listener for the shop home view. It passes each touch to the activity and collapses the
 * filter bar. When the search box is empty or holds only whitespace, it also shrinks the box,
 * makes it unfocusable, clears the expanded flag and hides the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

public final class SearchFocusTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public SearchFocusTouchListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WeShopShopHomeView.getActivity(this.view).handleTouch();
        WeShopShopHomeView.getFilterBar(this.view).collapse();
        // trim() makes whitespace count as empty. For example, "  " collapses the box, while "a "
        // leaves its width and focus as they are.
        if ("".equals(WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
            // A box holding real text keeps its expanded width.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
            WeShopShopHomeView.setSearchExpanded(this.view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(this.view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false does not consume the touch, so the touched view still receives it.
        return false;
    }
}
