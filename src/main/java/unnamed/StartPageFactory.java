/*
 * Supplies the three start-page types by integer id and builds a page object for each one.
 * Analytics are reported only when the history page is selected, and favorites is the page shown
 * by default. Page count follows the type array.
 */
package unnamed;

public class StartPageFactory implements StartPageItemProvider {
    static final int HISTORY_PAGE = 0;
    static final int FAVORITES_PAGE = 1;
    static final int NEWS_PAGE = 2;

    @Override
    public int[] getPageTypes() {
        return new int[] { HISTORY_PAGE, FAVORITES_PAGE, NEWS_PAGE };
    }

    @Override
    public StartPageItem createPage(int type, TabManager window) {
        switch (type) {
            case HISTORY_PAGE:
                return new HistoryTabPage();
            case FAVORITES_PAGE:
                return new FavoritesPage(window);
            default:
                // Any id other than history or favorites builds the news page; the assert catches
                // other ids only when assertions are enabled.
                assert type == NEWS_PAGE;
                return new NewsFragment();
        }
    }

    @Override
    public void onPageSelected(int type) {
        if (type == HISTORY_PAGE) {
            Analytics.reportHistoryView();
        }
    }

    @Override
    public int getPageCount() {
        return getPageTypes().length;
    }

    @Override
    public int getDefaultPage() {
        return FAVORITES_PAGE;
    }
}
