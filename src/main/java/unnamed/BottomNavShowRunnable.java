/*
 * Deferred step, posted by BottomNavEventHandler, that starts the bottom bar's visibility
 * animation with true when it runs.
 */
package unnamed;

import com.opera.android.BottomNavigationBar;

class BottomNavShowRunnable implements Runnable {
    final BottomNavEventHandler handler;

    BottomNavShowRunnable(BottomNavEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        BottomNavigationBar.runAnimateVisibility(this.handler.bottomNav, true);
    }
}
