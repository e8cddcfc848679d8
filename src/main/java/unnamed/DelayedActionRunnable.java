/*
 * Timeout task for a DelayedAction. When the handler fires it, the action runs only if nothing has
 * finished it first.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

class DelayedActionRunnable implements Runnable {

    final DelayedAction action;
    final BrowserFragment fragment;

    DelayedActionRunnable(DelayedAction action, BrowserFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        action.runIfPending();
    }
}
