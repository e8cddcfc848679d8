/*
 * Bus subscriber that drives the bottom navigation bar. Tab-count, page-start and mode events
 * refresh its buttons and its layout for the event's tab. Keyboard visibility suspends or restores
 * the bar, and keyboard events show the tab glow while the bar is not shown. onKeyboardChanged
 * reads back the suspend flag it has just set to choose between hiding at once and posting a show
 * animation.
 */
package unnamed;

import android.view.View;

import com.opera.android.BottomNavigationBar;
import com.squareup.otto.Subscribe;

public class BottomNavEventHandler {
    final BottomNavigationBar bottomNav;

    private BottomNavEventHandler(BottomNavigationBar bottomNav) {
        this.bottomNav = bottomNav;
    }

    public BottomNavEventHandler(BottomNavigationBar bottomNav, Object unused) {
        this(bottomNav);
    }

    @Subscribe
    public void onTabCountChanged(TabCountChangedEvent tabCountEvent) {
        BottomNavigationBar.applyTabCount(this.bottomNav, tabCountEvent.count);
    }

    @Subscribe
    public void onPageStarted(PageStartedEvent pageStartedEvent) {
        BottomNavigationBar.refreshNavButtons(this.bottomNav);
        BottomNavigationBar.refreshLayoutFor(this.bottomNav, pageStartedEvent.tab);
    }

    @Subscribe
    public void onModeChanged(PlainTabWrapper plainTabWrapper) {
        BottomNavigationBar.refreshNavButtons(this.bottomNav);
        BottomNavigationBar.refreshLayoutFor(this.bottomNav, plainTabWrapper.tab);
    }

    @Subscribe
    public void onKeyboardChanged(KeyboardVisibilityEvent keyboardVisibilityEvent) {
        // The keyboard suspends the bar only in ADJUST_RESIZE mode. Any other mode clears
        // suspension, so a visible keyboard then leaves the bar in place.
        if (SoftInputMode.getMode() == AdjustMode.ADJUST_RESIZE) {
            BottomNavigationBar.assignSuspended(this.bottomNav, keyboardVisibilityEvent.visible);
        } else {
            BottomNavigationBar.assignSuspended(this.bottomNav, false);
        }
        if (BottomNavigationBar.isSuspended(this.bottomNav)) {
            this.bottomNav.updateTabHeight();
            this.bottomNav.setVisibility(View.GONE);
            if (BottomNavigationBar.getExitFullscreenButton(this.bottomNav) != null) {
                BottomNavigationBar.getExitFullscreenButton(this.bottomNav).setVisibility(View.GONE);
            }
            // Announces the hidden state at once: a transition with both flags false, the bar's
            // current total height and the INSTANT phase.
            EventBus.post(new TransitionSpec(false, false,
                    BottomNavigationBar.computeTotalHeight(this.bottomNav), TransitionPhase.INSTANT));
            // Returning here skips the deferred show below.
            return;
        }
        // Showing is posted to the bar's UI queue, so it runs later rather than inside this
        // callback.
        this.bottomNav.post(new BottomNavShowRunnable(this));
    }

    @Subscribe
    public void onKeyboardEvent(KeyboardEvent keyboardEvent) {
        // The glow appears only while the bar is not shown.
        if (!BottomNavigationBar.isBarShown(this.bottomNav)) {
            this.bottomNav.showTabGlow();
        }
    }
}
