/*
 * Receives bus events through its @Subscribe methods and turns each one into a call on the
 * fragment's current tab, its tab list, its session manager or its dialog queue. It keeps only the
 * fragment. Each handler looks up the current tab again through BrowserFragment.currentTabOf, so
 * an event goes to whichever tab is current when it is delivered.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

import java.util.List;
import com.squareup.otto.Subscribe;

public class BrowserEventHandler {

    final BrowserFragment fragment;

    private BrowserEventHandler(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    // Lets BrowserFragment create instances; the second argument is unused.
    public BrowserEventHandler(BrowserFragment fragment, ScrollButtonClickListener ignored) {
        this(fragment);
    }

    @Subscribe
    public void onNavigationCommand(NavigationCommand event) {
        // START and any other unlisted action fall into default and do nothing here. Only the four
        // find steps reach the tab, and only UPDATE uses the event text.
        switch (event.action) {
            case UPDATE:
                BrowserFragment.currentTabOf(fragment).findText(event.text);
                break;
            case NEXT:
                BrowserFragment.currentTabOf(fragment).findNext();
                break;
            case PREVIOUS:
                BrowserFragment.currentTabOf(fragment).findPrevious();
                break;
            case CANCEL:
                BrowserFragment.currentTabOf(fragment).stopFinding();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onLoadRequest(LoadRequest req) {
        // A request that is user-triggered, or that arrives while there is no current tab, opens a
        // new tab. Otherwise the current tab loads the URL in place. For example, userTriggered
        // false with a tab open loads in that tab.
        boolean useCurrentTab = BrowserFragment.currentTabOf(fragment) != null
                && !(req.userTriggered);
        // The URL is resolved before the branch, against a current tab that may be null.
        // resolveUrl handles a null tab by falling back to the request's mode policy.
        String url = req.resolveUrl(BrowserFragment.currentTabOf(fragment));
        if (!useCurrentTab) {
            BrowsingMode browserMode = req.resolveMode(BrowserFragment.currentTabOf(fragment));
            // The new tab's mode comes from the request's policy, and SAME_AS_LAST_ACTIVE copies
            // the current tab's mode.
            this.fragment.openTabAfter(browserMode, req.targetTab,
                    req.openInForeground, url, req.source, req.referrer);
        } else {
            BrowserFragment.currentTabOf(fragment).loadUrl(url, req.referrer, req.source);
        }
    }

    @Subscribe
    public void onHistoryStep(HistoryStep step) {
        int steps = step.steps;
        assert steps > 0;
        // The step count becomes a signed offset: BACK with 2 steps gives -2, and FORWARD with 2
        // gives +2.
        BrowserFragment.currentTabOf(fragment).goToOffset(step.direction == HistoryDirection.FORWARD ? steps : -steps);
    }

    @Subscribe
    public void onPageStarted(PageStartedEvent event) {
        BrowserFragment.getSessionManager(fragment).onTabChanged(event.tab);
    }

    @Subscribe
    public void onPreferenceChanged(SettingEvent event) {
        // Every tab re-reads its preferences on any setting change. Only the setting named
        // compression also refreshes the fragment's browser type.
        for (TabInterface tab : (List<TabInterface>) BrowserFragment.getTabs(fragment)) {
            tab.refreshPreferences();
        }
        if (event.value.equals("compression")) {
            BrowserFragment.refreshBrowserType(fragment);
        }
    }

    @Subscribe
    public void onQueueDialog(QueueDialogEvent event) {
        fragment.queueDialog(event.tab, event.dialog);
    }

    @Subscribe
    public void onSelect(TabDataHolder select) {
        fragment.cancelDialog(select.data);
    }

    @Subscribe
    public void onShow(ShowEvent show) {
        BrowserFragment.setTabsVisible(fragment, true);
    }
}
