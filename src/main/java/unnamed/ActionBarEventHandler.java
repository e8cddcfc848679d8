/*
 * Bridges event-bus events to the action bar. Each @Subscribe method takes one event type and
 * turns it into calls on the held bar: updateScrollState with various flag pairs, tab-count and
 * nav-button refreshes, or show/hide work. The handler keeps no state of its own beyond the bar
 * reference, so the order in which events arrive decides the bar's final scroll state. Several
 * handlers check the current tab's engine type or whether the event's tab is active before they
 * act.
 */
package unnamed;

import com.opera.android.ActionBar;
import com.squareup.otto.Subscribe;

public class ActionBarEventHandler {
    /**
     * Bar that every handler acts on; it is set once, in the private constructor.
     */
    final ActionBar actionBar;

    private ActionBarEventHandler(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public ActionBarEventHandler(ActionBar actionBar, ActionBarOffsetListener actionBarOffsetListener) {
        this(actionBar);
    }

    @Subscribe
    public void onNavigationChanged(TabSwitchEvent tabSwitchEvent) {
        // Passes the event's dy and fling flag straight into the bar's scroll animation, always
        // with false as the third argument.
        ActionBar.animateScrollOf(actionBar, tabSwitchEvent.dy, false, tabSwitchEvent.fromFling);
    }

    @Subscribe
    public void onHideRequested(HideBarsEvent hideBarsEvent) {
        actionBar.updateScrollState(false, false);
    }

    @Subscribe
    public void onTabCountChanged(TabCountChangedEvent tabCountEvent) {
        ActionBar.applyTabCount(actionBar, tabCountEvent.count);
    }

    @Subscribe
    public void onPageStarted(PageStartedEvent pageStartedEvent) {
        // The scroll state is updated only for the active tab, but the nav buttons are refreshed
        // for every started page.
        if (pageStartedEvent.tab.isActive()) {
            actionBar.updateScrollState(true, false);
        }
        ActionBar.refreshNavButtons(actionBar);
    }

    @Subscribe
    public void onTabLoadingChanged(TabLoadingChangedEvent loadingEvent) {
        // Acts only when loading ended on the active tab.
        if (loadingEvent.tab.isActive()) {
            if (!loadingEvent.loading) {
                actionBar.updateScrollState(false, false);
            }
        }
    }

    @Subscribe
    public void onVisibilityChanged(VisibilityEvent visibilityEvent) {
        // A visible event takes the scroll-state path, and so does a Chromium tab whatever its
        // visibility. Only the hidden, non-Chromium case calls showHideBar with true and no
        // callback.
        if (visibilityEvent.visible || ActionBar.isChromiumTab(actionBar)) {
            actionBar.updateScrollState(false, true);
        } else {
            ActionBar.showHideBar(actionBar, true, null);
        }
    }

    @Subscribe
    public void onSearchRequested(KeyboardEvent keyboardEvent) {
        // The glow shows only outside tablet mode and while editing is not shown.
        if (!SettingsManager.getInstance().isTabletLayout() && !ActionBar.isEditingShown(actionBar)) {
            actionBar.showTabGlow();
        }
    }

    @Subscribe
    public void onModeChanged(PlainTabWrapper plainTabing) {
        // The second flag follows whether editing is shown, so a mode change during editing passes
        // true where the other handlers pass false.
        actionBar.updateScrollState(true, ActionBar.isEditingShown(actionBar));
        ActionBar.refreshNavButtons(actionBar);
    }

    @Subscribe
    public void onActionBarShown(DeferredAction deferredAction) {
        // postToMain chooses between applying the shown state directly and handing the event's
        // action to the bar's hideOrShowBar. In the direct branch the action is posted to the
        // bar's queue afterwards.
        if (deferredAction.postToMain) {
            TabInterface activeTab = ActionBar.getTabManager(actionBar).getCurrentTab();
            // Only a Chromium tab has its scroll mode pinned to ALWAYS_SHOW before the bar is
            // marked shown.
            if (activeTab.getType() == EngineType.Chromium) {
                activeTab.setScrollMode(ScrollMode.ALWAYS_SHOW, false);
            }
            ActionBar.setBarShown(actionBar, true);
            // The top offset equals the full bar height, matching the shown state set just above;
            // a 56 px bar gives a 56 px offset.
            ActionBar.setTopOffset(actionBar, ActionBar.getActionBarHeight(actionBar));
            // Only a non-null action is posted.
            if (deferredAction.action != null) {
                actionBar.post(deferredAction.action);
            }
        } else {
            actionBar.hideOrShowBar(true, false, deferredAction.action);
        }
    }

    @Subscribe
    public void onPageChanged(PageEvent pageEvent) {
        // getCurrentTab is dereferenced directly, so a current tab must exist whenever this event
        // arrives.
        if (ActionBar.getTabManager(actionBar).getCurrentTab().getType() == EngineType.Chromium) {
            actionBar.updateScrollState(false, false);
        }
    }

    @Subscribe
    public void onDialogResult(NavigationCommand navigationCommand) {
        // The menu stays visible for every navigation action except CANCEL; the scroll state is
        // updated in either case.
        ActionBar.setMenuVisible(actionBar, navigationCommand.action != NavigationAction.CANCEL);
        actionBar.updateScrollState(false, false);
    }
}
