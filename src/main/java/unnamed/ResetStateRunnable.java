/*
 * When run, it resets the browser chrome: it empties the omnibar URL, disables the action bar and
 * clears the activity's focus lock.
 */
package unnamed;

class ResetStateRunnable implements Runnable {
    final BrowserActivityEventHandler host;

    ResetStateRunnable(BrowserActivityEventHandler host) {
        this.host = host;

    }

    public void run() {
        this.host.activity.omniBar.setUrl("", true, true, null);
        this.host.activity.actionBar.setEnabled(false);
        this.host.activity.focusLocked = false;
    }
}
