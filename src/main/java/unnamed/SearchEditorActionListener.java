/*
 * Handles the keyboard's search action on the shop home view's search box. It marks a new search,
 * clears the expanded flag, hides the keyboard, resets paging and runs the search with the typed
 * keywords. It then clears the box and collapses it back to its wrapped width.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView view;

    public SearchEditorActionListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            WeShopShopHomeView.setNewSearch(this.view, true);
            WeShopShopHomeView.setSearchExpanded(this.view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(this.view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Page 0 restarts paging, because SearchItemsTask sends the view's current page as
            // CurrentPage.
            WeShopShopHomeView.setCurrentPage(this.view, 0);
            // Both branches leave keywords equal to the box text, since an empty box's toString is
            // also an empty string.
            if (!WeShopShopHomeView.getSearchBox(this.view).getText().equals("")) {
                WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchBox(this.view).getText().toString());
            } else {
                WeShopShopHomeView.setKeywords(this.view, "");
            }
            // The search gets the current category, an empty tag and the keywords just stored.
            // Keywords are cleared straight after, so the next search starts from an empty value.
            this.view.searchItems(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
            WeShopShopHomeView.setKeywords(this.view, "");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
            // WRAP_CONTENT shrinks the box back to its collapsed width.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(this.view).setText("");
            WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
