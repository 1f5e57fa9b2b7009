/*
 * Background search for the shop home view. It builds a paged search URL from the view's action
 * parameter, category, tag, keywords and current page, fetches the response and parses it. On
 * success it updates the view's item list, rows and paging, then posts SearchResultsUpdater. A
 * server failure posts SearchErrorUpdater, and an exception posts SearchDismissTask, so each of
 * these three paths ends by closing the progress dialog on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable {
    final WeShopShopHomeView homeView;
    private long categoryId;
    private String tag;
    private String keywords;

    public SearchItemsTask(WeShopShopHomeView homeView, long categoryId, String tag, String keywords) {
        this.homeView = homeView;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopShopHomeView.getActivity(this.homeView);
            String baseQuery = WeShopShopHomeView.getActionItem(this.homeView).actionParam;
            int currentPage = WeShopShopHomeView.getCurrentPage(this.homeView);
            String serverUrl = ServerConfig.getServerUrl(activity, "");
            // Only keywords goes through URLEncoder.encode, so spaces and non-ASCII text are
            // escaped. The action parameter and tag are inserted as they are, and the page size is
            // fixed at 20.
            String queryParams = "/weshop/shop/WsSearchItems." + ServerConfig.extension + "?" + baseQuery + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords) +
                    "&CurrentPage=" + currentPage + "&PageSize=20" + ServerConfig.getCommonParams(activity);

            ShopSearchPage response = new ShopSearchPage(HttpClient.request(activity, serverUrl + queryParams, 0, true, false));

            if (response.status.success) {
                // New items are appended, so the view's item list accumulates across pages.
                WeShopShopHomeView.getItemList(this.homeView).addAll(response.items);

                // Rebuild the rows from every loaded item, or only from the new page
                if (WeShopShopHomeView.isReloadAll(this.homeView)) {
                    WeShopShopHomeView.setRows(this.homeView, WeShopShopHomeView.buildRows(this.homeView, WeShopShopHomeView.getItemList(this.homeView)));
                    WeShopShopHomeView.setReloadAll(this.homeView, false);
                } else {
                    WeShopShopHomeView.setRows(this.homeView, WeShopShopHomeView.buildRows(this.homeView, response.items));
                }

                // Paging is taken from the response rather than from the page that was requested.
                WeShopShopHomeView.setCurrentPage(this.homeView, response.page.currentPage);
                WeShopShopHomeView.setPageCount(this.homeView, response.page.pageCount);

                // For example, page 3 of 3 sets isLastPage on the list view, while page 2 of 3
                // clears it.
                if (WeShopShopHomeView.getCurrentPage(this.homeView) == WeShopShopHomeView.getPageCount(this.homeView)) {
                    WeShopShopHomeView.getItemListView(this.homeView).isLastPage = true;
                } else {
                    WeShopShopHomeView.getItemListView(this.homeView).isLastPage = false;
                }

                WeShopShopHomeView.setReloadAll(this.homeView, false);
                // The adapter and dialog are touched only in the posted runnable, which runs on
                // the view's handler rather than on this thread.
                WeShopShopHomeView.getUiHandler(this.homeView).post(new SearchResultsUpdater(this));
            } else {
                WeShopShopHomeView.getUiHandler(this.homeView).post(new SearchErrorUpdater(this, response));
            }
        } catch (Exception e) {
            // Any exception above, from the request through parsing and list updates, only closes
            // the dialog. No message is shown.
            WeShopShopHomeView.getUiHandler(this.homeView).post(new SearchDismissTask(this));
            e.printStackTrace();
        }
    }
}
