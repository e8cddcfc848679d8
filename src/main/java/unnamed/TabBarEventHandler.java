/*
 * Otto subscriber that keeps a tab bar in step with tab events: count changes, added and removed
 * tabs, the active tab, titles and icons. The suppressEvents flag mutes most of these updates
 * while runTabAction closes tabs in bulk, and the tab views are then rebuilt in one go.
 * onTabAction does not act at once: it posts a TabBarSwitchTask to the tab bar, and that task
 * later calls runTabAction. runTabAction then either closes every private tab, or closes all
 * visible tabs but one kept tab.
 */
package unnamed;

import android.view.View;

import com.opera.android.TabBar;

import java.util.ListIterator;
import com.squareup.otto.Subscribe;

public class TabBarEventHandler {
    /**
     * While true, the add, remove, change, title and icon handlers ignore their events. It is set
     * only inside runTabAction, around its loops that close tabs.
     */
    private boolean suppressEvents;

    final TabBar tabBar;

    @Subscribe
    public void onTabCountChanged(final TabCountChangedEvent arg) {
        // The add button is selected only while the count is below 99. For example, 98 leaves it
        // selected and 99 clears it.
        TabBar.getAddTabButton(tabBar).setSelected((arg.count < 99));
        TabBar.updateDescription(tabBar);
    }

    @Subscribe
    public void onTabAdded(final PairedTabWrapper arg) {
        if (!suppressEvents)
            TabBar.addTab(tabBar, arg.tab, arg.other);
    }

    @Subscribe
    public void onTabRemoved(final TabRemovedEvent arg) {
        if (!suppressEvents)
            TabBar.removeTab(tabBar, arg.tab);
    }

    @Subscribe
    public void onTabsChanged(final PlainTabWrapper arg) {
        if (!suppressEvents) {
            boolean priv = TabBar.checkPrivateTab(arg.tab);

            // Drops any scroll the blinker still has pending before the mode and the active tab
            // change.
            tabBar.blinker.cancelScroll();
            // The private-mode button is shown only while the private tab list is non-empty.
            TabBar.getPrivateModeButton(tabBar).setVisibility(TabBar.getPrivateTabs(tabBar).isEmpty() ? View.GONE : View.VISIBLE);
            // The mode is switched, and the bar scrolled to the tab, only when the tab's privacy
            // differs from the current mode.
            if (priv != TabBar.isPrivateModeOf(tabBar)) {
                tabBar.setPrivateMode(priv);
                TabBar.getTabContainer(tabBar).scrollToTab(arg.tab);
            }

            TabBar.setActiveTab(tabBar, arg.tab);
        }
    }

    @Subscribe
    public void onTabTitleChanged(final TabTitleChangedEvent arg) {
        if (!suppressEvents)
            TabBar.getTabContainer(tabBar).setTabTitle(arg.tab);
    }

    @Subscribe
    public void onTabIconChanged(final TabIconChangedEvent arg) {
        if (!suppressEvents)
            TabBar.getTabContainer(tabBar).setTabTitleIfEmpty(arg.tab, arg.title);
    }

    @Subscribe
    public void onPrivateModeEnabled(final EnabledEvent arg) {
        TabBar.setReady(tabBar, true);
    }

    @Subscribe
    public void onTabAction(final ScopeHolder arg) {
        assert !suppressEvents;
        // Posting defers the action to the view's message queue, so it runs after this event
        // dispatch has returned.
        tabBar.post(new TabBarSwitchTask(this, arg));
    }

    /**
     * Two paths. In private mode with scope AllInCategory, every private tab is closed and private
     * mode is torn down. In every other case the method either handles the single-visible-tab case
     * and returns, or falls through to the bulk close below.
     */
    final void runTabAction(final ScopeHolder holder) {
        assert !suppressEvents;
        final boolean privMode = TabBar.isPrivateModeOf(tabBar);
        if (!(privMode && (holder.scope == TabSelectionScope.AllInCategory))) {
            // With one visible tab, "all except active" has nothing to close. Outside private
            // mode, closing that tab is all that is needed (closeTab opens a fresh one first).
            if ((TabBar.getVisibleTabs(tabBar).size() == 1)) {
                if (holder.scope == TabSelectionScope.AllInCategoryExceptActive) {
                    assert false : "please fix calling code";
                    return;
                }
                if (!privMode) {
                    tabBar.closeTab(TabBar.getVisibleTabs(tabBar).get(0));
                    return;
                }
            }
        }
        else {
            // A click on the private-mode button is simulated before the private tabs are closed.
            tabBar.onClick(tabBar.findViewById(R.id.tab_bar_private_mode));
            // Closing each private tab would fire tab events, so they are muted until the
            // loop ends.
            suppressEvents = true;
            for (TabInterface tab : TabBar.getPrivateTabs(tabBar))
                tabBar.closeTab(tab);
            suppressEvents = false;
            // The removal events were muted, so the private and private-inactive lists are emptied
            // here.
            TabBar.getPrivateTabs(tabBar).clear();
            TabBar.getPrivateInactiveTabs(tabBar).clear();
            tabBar.findViewById(R.id.tab_bar_private_mode).setVisibility(View.GONE);
            TabBar.setScrollPosition(tabBar, 0);
            return;
        }

        // Events stay muted through the whole switch. The finally block restores them even if
        // creating or closing a tab throws.
        suppressEvents = true;
        try {
            TabInterface tab;
            switch (holder.scope) {
                case AllInCategory: {
                    assert !privMode;
                    // Outside private mode, AllInCategory creates a fresh default tab with no
                    // source. It is put at index 0, and it is the one tab that closeOtherTabs
                    // keeps.
                    tab = TabBar.getListener(tabBar).createTab(BrowsingMode.Default, null);
                    TabBar.getVisibleTabs(tabBar).add(0, tab);
                } break;
                case AllInCategoryExceptActive:
                    // AllInCategoryExceptActive keeps the tab that is currently active.
                    tab = TabBar.getActiveTab(tabBar);
                    break;
                default:
                    assert false : "should never happen";
                    return;
            }
            closeOtherTabs(tab);
        }
        finally {
            suppressEvents = false;
        }
    }

    /**
     * The second argument is ignored.
     */
    public TabBarEventHandler(final TabBar _tabBar, final Object unused) {
        super();
        this.tabBar = _tabBar;
    }

    /**
     * Scrolls to the kept tab first. Every other visible tab is then handed to the listener to
     * close and removed from both the inactive list and the visible list. The kept tab is made
     * active.
     */
    private void closeOtherTabs(final TabInterface tab) {
        TabBar.getTabContainer(tabBar).scrollToTab(tab);

        for (final ListIterator<TabInterface> iter = TabBar.getVisibleTabs(tabBar).listIterator();
                    iter.hasNext();
                ) {
            final TabInterface current = iter.next();
            if (current != tab) {
                TabBar.getListener(tabBar).requestCloseTab(current);
                TabBar.getInactiveTabs(tabBar).remove(current);
                // Removing through the iterator lets the visible list shrink while it is being
                // walked.
                iter.remove();
            }
        }
        // The removal and add events were muted, so the tab views are rebuilt from the list.
        TabBar.getTabContainer(tabBar).setTabs(TabBar.getVisibleTabs(tabBar));

        TabBar.assignActiveTab(tabBar, tab);
        // The selection mark is set only if assignActiveTab left an active tab.
        if (TabBar.getActiveTab(tabBar) != null)
            TabBar.getTabContainer(tabBar).setTabSelected(TabBar.getActiveTab(tabBar), true);
    }
}
