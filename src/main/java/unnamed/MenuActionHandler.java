/*
 * Handles dropdown item picks. view_on_web loads the current page's URL as a News navigation, and
 * share posts a ShareEvent; every id returns true.
 */
package unnamed;

class MenuActionHandler implements DropdownFilter {
    public DiscoverMenuButton button;

    public boolean shouldKeepOpen(int id) {
        if (id == ResourceIds.view_on_web) {
            TabInterface currentTab = button.owner.getCurrentTab();
            assert currentTab != null;
            assert UrlUtils.isOperaUiDiscover(currentTab.getUrl());
            String actualUrl = currentTab.getCurrentPage().getUrl();
            // A page with no URL loads nothing.
            if (actualUrl != null) {
                EventBus.post(new LoadRequest(actualUrl, NavigationSource.News));
            }
        } else if (id == ResourceIds.share) {
            EventBus.post(new ShareEvent());
        }
        return true;
    }
}
