package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.view.WeShopShopHomeView;

/**
 * Handles the keyboard search action. It runs a fresh search with the typed keywords, then
 * collapses and clears the search box.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView view;

    public SearchEditorActionListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            WeShopShopHomeView.setNewSearch(this.view, true);
            WeShopShopHomeView.setSearchExpanded(this.view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(this.view).getWindowToken(), 2);
            // The page index resets to 0 so a new search starts from the first page.
            WeShopShopHomeView.setCurrentPage(this.view, 0);
            if (!WeShopShopHomeView.getSearchBox(this.view).getText().equals("")) {
                WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchBox(this.view).getText().toString());
            } else {
                WeShopShopHomeView.setKeywords(this.view, "");
            }
            // The tag is always empty here. Keywords are cleared right after this call, so they
            // only feed this one search.
            this.view.searchItems(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
            WeShopShopHomeView.setKeywords(this.view, "");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
            // -2 is WRAP_CONTENT, which shrinks the box back to its collapsed width.
            layoutParams.width = -2;
            WeShopShopHomeView.getSearchBox(this.view).setText("");
            WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
        }
        // Returning false lets the default editor action handling continue.
        return false;
    }
}
