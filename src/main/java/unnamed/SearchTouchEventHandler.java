/*
 * TouchHandler for the shop home view. It forwards each touch to the activity, and when the search
 * box holds nothing or only whitespace, it collapses the box, makes it unfocusable, clears the
 * expanded flag and hides the soft keyboard. Unlike the View touch listeners, it leaves the filter
 * bar alone and returns no consumed flag.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

public final class SearchTouchEventHandler
        implements TouchHandler {
    private WeShopShopHomeView view;

    public SearchTouchEventHandler(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        WeShopShopHomeView.getActivity(this.view).handleTouch();
        if ("".equals(WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
            // Only an empty or whitespace-only box is collapsed.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
            // The expanded flag is cleared first. The keyboard is then hidden through the box's
            // window token with HIDE_NOT_ALWAYS, which leaves a keyboard opened with SHOW_FORCED
            // on screen.
            WeShopShopHomeView.setSearchExpanded(this.view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(this.view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
