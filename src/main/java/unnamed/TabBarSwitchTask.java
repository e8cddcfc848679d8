/*
 * Runnable posted by the tab bar event handler. It runs the deferred tab action, then refreshes
 * the bar's button labels for whatever mode the action left.
 */
package unnamed;

import com.opera.android.TabBar;

class TabBarSwitchTask implements Runnable {
    final TabBarEventHandler handler;
    final ScopeHolder holder;

    TabBarSwitchTask(final TabBarEventHandler _handler, final ScopeHolder _holder) {
        super();
        this.handler = _handler;
        this.holder = _holder;
    }

    @Override
    public void run() {
        handler.runTabAction(holder);
        final boolean priv = TabBar.isPrivateModeOf(handler.tabBar);
        TabBar.updateButtonLabels(handler.tabBar, priv);
    }
}
