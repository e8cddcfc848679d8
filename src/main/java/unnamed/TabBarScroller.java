/*
 * Runs a blink of the tab bar's private button 50 ms after a request, posting itself on the tab
 * bar. A later request overwrites the stored position. cancelScroll removes any pending run.
 */
package unnamed;

import com.opera.android.TabBar;

public class TabBarScroller implements Runnable {
    final TabBar tabBar;
    private int delayedPosition;

    public void scrollToPositionDelayed(final int pos) {
        delayedPosition = pos;
        tabBar.postDelayed(this, 50);
    }

    public void run() {
        TabBar.blinkPrivateButton(tabBar, delayedPosition);
    }

    public void cancelScroll() {
        tabBar.removeCallbacks(this);
    }

    public TabBarScroller(final TabBar _container, final Object unused) {
        super();
        this.tabBar = _container;
    }
}
