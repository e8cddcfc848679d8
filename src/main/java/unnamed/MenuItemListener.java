/*
 * Tab menu listener that maps the selected Integer id to an action: a new private tab, close-all
 * or close-others events scoped by TabSelectionScope, or the recently closed tabs event.
 */
package unnamed;

class MenuItemListener implements MenuSelectionListener {
    final BrowserActivity browser;

    MenuItemListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onSelected(Object item) {
        int id = ((Integer) item).intValue();
        // add_private_tab_menu triggers onNewPrivateTab.
        if (id == ResourceIds2.add_private_tab_menu) {
            browser.onNewPrivateTab();
        }
        else {
            if(id == ResourceIds2.close_all_tabs_menu) {
                EventBus.post(new ScopeHolder(TabSelectionScope.AllInCategory));
            }
        else {
            if (id == ResourceIds2.close_other_tabs_menu) {
                EventBus.post(new ScopeHolder(TabSelectionScope.AllInCategoryExceptActive));
            } else {
                // Any id reaching this branch must be the recently closed tabs title; this check
                // and the next run only when assertions are enabled for BrowserActivity.
                if(!assertionsDisabled && id != ResourceIds2.recently_closed_tabs_title) {
                    throw new AssertionError();
                }
                // Recently closed tabs may not be opened while the current tab is private.
                if(!assertionsDisabled && browser.tabManager.getCurrentTab().getMode() == BrowsingMode.Private) {
                    throw new AssertionError();
                }
                EventBus.post(new RecentlyClosedTabsEvent());
            }
        }
        }
    }

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = !BrowserActivity.class.desiredAssertionStatus();
    }
}
