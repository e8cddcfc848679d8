/*
 * Runnable that, if a menu close is still pending, asks the current tab to run the stored listener
 * once ready in the lazy load state. Otherwise it does nothing.
 */
package unnamed;

import com.opera.android.TabMenu;

public class TabMenuLoadTask implements Runnable {
    final PageLoadCallback listener;
    final TabMenu menu;

    public void run() {
        if (TabMenu.isClosePending(menu))
            TabMenu.getTabManager(menu).getCurrentTab().runWhenReady(
                listener,
                LoadState.Lazy
            );
    }

    public TabMenuLoadTask(final TabMenu _menu, final PageLoadCallback listener) {
        super();
        this.menu = _menu;
        this.listener = listener;
    }
}
